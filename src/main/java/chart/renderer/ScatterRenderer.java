/*
 * Adds nothing to SimpleSqliteQuery; its constructor just forwards the paint and the settings.
 */
package chart.renderer;

import android.graphics.Paint;

import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;

public class ScatterRenderer extends SimpleSqliteQuery {

    public ScatterRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);
    }
}
