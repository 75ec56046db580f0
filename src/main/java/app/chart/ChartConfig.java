package app.chart;

import com.github.mikephil.charting.data.ChartData;

/**
 * Values a chart exposes: highlight distance, data and visible-entry limit.
 */
public interface ChartConfig {

    float getMaxHighlightDistance();

    ChartData getData();

    /**
     * Returns the maximum number of visible entries.
     */
    int getMaxVisibleCount();
}
