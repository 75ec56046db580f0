/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.utils;

/** Named by the chart interfaces copied into the app; the bar chart here needs nothing of it. */
public class Transformer {
}
