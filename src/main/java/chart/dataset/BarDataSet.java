/*
 * Adds bar-specific queries such as value count, labels, colors and line width to an indexed data
 * set of BarEntry items.
 */
package chart.dataset;

import com.github.mikephil.charting.data.BarEntry;

public interface BarDataSet extends IndexedDataSet<BarEntry> {
    int getValueCount();
    boolean isDrawValues();
    String[] getLabels();
    int getColor();

    float getLineWidth();
    int getCircleRadius();
    int getHighlightColor();
}
