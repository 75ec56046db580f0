/*
 * Draws one segment indicator as a circle at the given point and a rounded rect spanning the
 * segment's start and end along the orientation axis. The inherited secondary field is read as
 * IndicatorSettings for radius, colors and orientation, and the inherited values field as the
 * Paint, which is recolored before each shape.
 */
package chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.AnimationValue;
import app.support.SimpleSqliteQuery;
import indicator.IndicatorSettings;
import indicator.Orientation;
import segment.SegmentValue;

public class RoundedRectRenderer extends SimpleSqliteQuery {

    /**
     * Overwritten on every drawBar call, so its contents hold only until the next draw.
     */
    public RectF rect = new RectF();

    public RoundedRectRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);
    }

    public void drawBar(Canvas canvas, AnimationValue bar, int left, int centerY) {
        // Any other value type draws nothing.
        if (!(bar instanceof SegmentValue)) return;

        SegmentValue point = (SegmentValue) bar;
        int start = point.start;
        int end = point.end;
        int radius = ((IndicatorSettings) this.secondary).radius;
        int circleColor = ((IndicatorSettings) this.secondary).circleColor;
        int rectColor = ((IndicatorSettings) this.secondary).rectColor;

        // the rect runs along the orientation axis; across it, it is as wide as the circle
        if (((IndicatorSettings) this.secondary).getOrientation() == Orientation.HORIZONTAL) {
            this.rect.left = (float) start;
            this.rect.right = (float) end;
            this.rect.top = (float) (centerY - radius);
            this.rect.bottom = (float) (centerY + radius);
        } else {
            this.rect.left = (float) (left - radius);
            this.rect.right = (float) (left + radius);
            this.rect.top = (float) start;
            this.rect.bottom = (float) end;
        }

        ((Paint) this.values).setColor(circleColor);
        canvas.drawCircle((float) left, (float) centerY, radius, (Paint) this.values);

        ((Paint) this.values).setColor(rectColor);
        // Drawn after the circle, so where they overlap the rect covers it; with radius 6,
        // horizontal, start 10, end 40 and centerY 20, the rect spans x 10 to 40 and y 14 to 26
        // with corners of radius 6.
        canvas.drawRoundRect(this.rect, radius, radius, (Paint) this.values);
    }
}
