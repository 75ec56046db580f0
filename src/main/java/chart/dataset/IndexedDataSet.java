/*
 * Extends the data set contract with a single integer index.
 */
package chart.dataset;

import com.github.mikephil.charting.data.Entry;

public interface IndexedDataSet<T extends Entry> extends DataSet<T> {
    int getIndex();
}
