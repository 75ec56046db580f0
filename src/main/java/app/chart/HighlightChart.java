/*
 * Extends ChartConfig for bar charts: getData narrows to BarData, and each axis dependency has its
 * own flag and Transformer.
 */
package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface HighlightChart extends ChartConfig {

    boolean isHighlighted(YAxis.AxisDependency highlight);

    Transformer getHighlight(YAxis.AxisDependency highlight);

    BarData getData();

}
