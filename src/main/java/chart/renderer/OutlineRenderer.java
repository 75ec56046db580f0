/*
 * Extends SimpleSqliteQuery with a second, anti-aliased stroke paint.
 */
package chart.renderer;

import android.graphics.Paint;

import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;

public class OutlineRenderer extends SimpleSqliteQuery {

    public Paint strokePaint;

    public OutlineRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);

        // Its width is never set, so it keeps the Paint default of 0, which Android draws as a
        // hairline, rather than the settings stroke width.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
