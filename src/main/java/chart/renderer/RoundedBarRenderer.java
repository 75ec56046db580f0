/*
 * Draws a thick segment: unlike its parent, the rect's half-width across the axis comes from the
 * segment's own thickness, while the settings radius still sizes the circle and the rect corners.
 */
package chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.AnimationValue;
import indicator.IndicatorSettings;
import indicator.Orientation;
import segment.ThickSegmentValue;

public class RoundedBarRenderer extends RoundedRectRenderer {

    public RoundedBarRenderer(Paint paint, IndicatorSettings settings) {
        super(paint, settings);
    }

    @Override
    public void drawBar(Canvas canvas, AnimationValue bar, int left, int centerY) {
        // Values that are not ThickSegmentValue draw nothing; the parent's SegmentValue drawing is
        // not used as a fallback.
        if (!(bar instanceof ThickSegmentValue)) return;

        ThickSegmentValue point = (ThickSegmentValue) bar;
        int start = point.start;
        int end = point.end;
        // Integer division rounds down, so a thickness of 9 gives a half-width of 4 and a bar 8
        // units across.
        int radius = point.thickness / 2;
        int borderRadius = ((IndicatorSettings) this.secondary).radius;
        int circleColor = ((IndicatorSettings) this.secondary).circleColor;
        int rectColor = ((IndicatorSettings) this.secondary).rectColor;

        // the rect runs along the orientation axis, with half the thickness on each side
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
        canvas.drawCircle((float) left, (float) centerY, borderRadius, (Paint) this.values);

        ((Paint) this.values).setColor(rectColor);
        // With thickness 12, radius 4, vertical, left 50, start 0 and end 30, the rect spans x 44
        // to 56 and y 0 to 30, drawn over a circle of radius 4 at (50, centerY).
        canvas.drawRoundRect(this.rect, borderRadius, borderRadius, (Paint) this.values);
    }
}
