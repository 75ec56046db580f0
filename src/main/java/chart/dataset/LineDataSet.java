/*
 * Adds a mode and a count to a raw, untyped IndexedDataSet.
 */
package chart.dataset;

public interface LineDataSet extends chart.dataset.IndexedDataSet {

    public int getMode();

    public int getCount();
}
