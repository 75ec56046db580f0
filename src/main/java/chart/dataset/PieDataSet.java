package chart.dataset;

import chartdata.PieSlice;

/**
 * Adds no members: pie data is a DataSet of PieSlice.
 */
public interface PieDataSet extends DataSet<PieSlice> {
}
