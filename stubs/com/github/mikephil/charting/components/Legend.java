/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.components;

/** The legend under the chart. */
public class Legend {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
