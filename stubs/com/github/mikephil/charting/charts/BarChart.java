/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: a small
 * working bar chart with only what the weekly report and the copied chart interfaces use.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry of its bar series as a bar of width 0.85 centred on its x, from 0 up to its y,
 * over the x range of the x axis and a y range from the left axis' minimum to the largest value.
 */
public class BarChart extends View {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Legend legend = new Legend();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Description description = new Description();
    public BarData data;
    public boolean scaleEnabled = true;
    public boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    /**
     * Unlike MPAndroidChart, which also draws axes, grid lines, labels, legend, description and
     * value text, this stub paints only the bars; its scale, value-above-bar, description and
     * legend settings are stored but never read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data it draws nothing, whereas MPAndroidChart shows its no-data text.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : ((BarDataSet) set).entries) {
                minX = Math.min(minX, e.x - 1);
                maxX = Math.max(maxX, e.x + 1);
                maxY = Math.max(maxY, e.y);
            }
        }
        if (xAxis.customAxisMin) minX = xAxis.axisMinimum;
        if (xAxis.customAxisMax) maxX = xAxis.axisMaximum;
        float minY = axisLeft.customAxisMin ? axisLeft.axisMinimum : 0;
        if (maxX <= minX || maxY <= minY) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float unitX = width / (maxX - minX), unitY = height / (maxY - minY);
        for (IBarDataSet set : data.getDataSets()) {
            BarDataSet bars = (BarDataSet) set;
            paint.setColor(bars.colors.isEmpty() ? Color.GRAY : bars.colors.get(0));
            for (BarEntry e : bars.entries) {
                float left = getPaddingLeft() + (e.x - 0.425f - minX) * unitX;
                float right = getPaddingLeft() + (e.x + 0.425f - minX) * unitX;
                float top = getPaddingTop() + (maxY - e.y) * unitY;
                float bottom = getPaddingTop() + (maxY - minY) * unitY;
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
