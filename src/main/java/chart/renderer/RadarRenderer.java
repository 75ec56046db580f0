/*
 * Adds nothing to SimpleSqliteQuery; the constructor only forwards its paint and settings.
 */
package chart.renderer;

import android.graphics.Paint;

import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;

public class RadarRenderer extends SimpleSqliteQuery {

    public RadarRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);
    }
}
