/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
