package chart.dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import chartdata.ChartEntry;
import chartdata.EntrySet;
import component.Legend;
import component.ValueAxis;
import format.ValueFormatter;
import geometry.PointOffset;
import style.FillStyle;

/**
 * Common surface for chart data with entries of type T.
 */
public interface DataSet<T extends ChartEntry> {
    float getYMax();

    int getIndexForEntry(T entry);

    boolean isHighlightEnabled();

    ValueAxis.Side getAxisSide();

    /**
     * Highlight and value formatter are the only setters here; everything else is read-only
     * through this interface.
     */
    void setHighlightEnabled(boolean enabled);

    List<FillStyle> getValues();

    PointOffset getOffset();

    int getEntryCount();

    FillStyle getFillStyle();

    int getEntryIndex();

    boolean isStacked();

    T getEntryForXValue(float x, float y);

    Legend.Form getForm();

    String getLabel();

    ValueFormatter getValueFormatter();

    int getColorAt(int index);

    List<Integer> getColors();

    T getEntryAt(int index);

    FillStyle getFillStyleAt(int index);

    /**
     * Of the lookups by x, only getNearestEntry takes a rounding mode.
     */
    T getNearestEntry(float x, float y, EntrySet.Rounding rounding);

    List<T> getEntriesForXValue(float x);

    void setValueFormatter(ValueFormatter formatter);

    Typeface getValueTypeface();

    int getValueTextColorAt(int index);

    /**
     * Takes an x range, fromX first, then toX.
     */
    void computeRange(float fromX, float toX);

    boolean isVisible();

    DashPathEffect getDashPathEffect();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    float getXMin();

    float getFormLineWidth();

    float getValueTextSize();

    float getYMin();

    float getFormSize();

    float getXMax();
}
