/*
 * Declares what a chart data set over entries of type T exposes: x and y bounds, lookup of entries
 * by index or x value, per-index colors and fill styles, value formatting and text style, legend
 * form, and visibility and highlight flags. Its only void methods are setHighlightEnabled,
 * setValueFormatter and computeRange.
 */
package chart.dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet.Rounding;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

public interface DataSet<T extends Entry> {
    float getYMax();

    int getIndexForEntry(T entry);

    boolean isHighlightEnabled();

    YAxis.AxisDependency getAxisSide();

    void setHighlightEnabled(boolean enabled);

    List<GradientColor> getValues();

    MPPointF getOffset();

    int getEntryCount();

    GradientColor getFillStyle();

    int getEntryIndex();

    boolean isStacked();

    T getEntryForXValue(float x, float y);

    Legend.LegendForm getForm();

    String getLabel();

    ValueFormatter getValueFormatter();

    int getColorAt(int index);

    List<Integer> getColors();

    T getEntryAt(int index);

    GradientColor getFillStyleAt(int index);

    /**
     * The charting library's Rounding value picks the entry above, below or closest to x when no
     * entry sits exactly on it.
     */
    T getNearestEntry(float x, float y, Rounding rounding);

    List<T> getEntriesForXValue(float x);

    void setValueFormatter(ValueFormatter formatter);

    Typeface getValueTypeface();

    int getValueTextColorAt(int index);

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
