/*
 * Adds nothing to SimpleSqliteQuery; its constructor only forwards the paint and settings.
 */
package chart.renderer;

import android.graphics.Paint;

import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;

public class BarRenderer extends SimpleSqliteQuery {

    public BarRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);
    }
}
