package chart.dataset;

import chartdata.ChartPoint;

/**
 * Bar data set over ChartPoint entries, adding value, label and color accessors.
 */
public interface BarDataSet extends IndexedDataSet<ChartPoint> {
    int getValueCount();
    boolean isDrawValues();
    String[] getLabels();
    int getColor();

    float getLineWidth();
    int getCircleRadius();
    int getHighlightColor();
}
