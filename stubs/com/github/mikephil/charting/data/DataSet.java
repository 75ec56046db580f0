/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A labelled series of entries with its colours. */
public class DataSet<T extends Entry> {
    /** How a lookup by x picks an entry between two x values. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    public final List<T> entries;
    public final String label;
    public final List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
