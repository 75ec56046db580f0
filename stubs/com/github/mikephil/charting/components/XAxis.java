/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
