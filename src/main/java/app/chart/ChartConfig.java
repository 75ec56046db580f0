package app.chart;

import s5.g_2;

/**
 * Values a chart exposes: highlight distance, data and visible-entry limit.
 */
public interface ChartConfig {

    float getMaxHighlightDistance();

    g_2 getData();

    /**
     * Returns the maximum number of visible entries.
     */
    int getMaxVisibleCount();
}
