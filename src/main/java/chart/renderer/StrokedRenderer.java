/*
 * Extends SimpleSqliteQuery with an anti-aliased stroke paint whose width comes from the settings.
 */
package chart.renderer;

import android.graphics.Paint;

import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;

public class StrokedRenderer extends SimpleSqliteQuery {

    public Paint strokePaint;

    public StrokedRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Read once here, so later changes to settings.strokeWidth do not reach this paint.
        strokePaint.setStrokeWidth(settings.strokeWidth);
    }
}
