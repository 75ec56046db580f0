/*
 * Fixes the data set entry type to PieEntry and adds no members of its own.
 */
package chart.dataset;

import com.github.mikephil.charting.data.PieEntry;

public interface PieDataSet extends DataSet<PieEntry> {
}
