/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.interfaces.datasets;

/** A bar series as the chart data holds it. */
public interface IBarDataSet {
    void setDrawValues(boolean enabled);
}
