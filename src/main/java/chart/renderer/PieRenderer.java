/*
 * Adds nothing to SimpleSqliteQuery; its constructor only forwards the paint and settings.
 */
package chart.renderer;

import android.graphics.Paint;

import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;

public class PieRenderer extends SimpleSqliteQuery {

    public PieRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);
    }
}
