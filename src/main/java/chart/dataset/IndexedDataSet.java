package chart.dataset;

import chartdata.ChartEntry;

/**
 * A data set that also reports its own index through getIndex.
 */
public interface IndexedDataSet<T extends ChartEntry> extends DataSet<T> {
    int getIndex();
}
