/*
 * Draws a filled triangle in the paint color that spans its bounds and points in one of four
 * directions. The path is rebuilt whenever the bounds change, or on the first draw if none exists,
 * and is cached in between. Color, alpha and color filter all go to the anti-aliased paint, and
 * getOpacity is worked out from that paint.
 */
package tooltip.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class ArrowDrawable extends ColorDrawable {
    public Path path;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Direction codes: 0 points left, 1 up, 2 right and 3 down. Any other value leaves the path
     * empty, so nothing is drawn.
     */
    public final int direction;

    public ArrowDrawable(int color, int direction) {
        super();
        paint.setColor(color);
        this.direction = direction;
    }

    @Override
    public void draw(Canvas canvas) {
        // drawColor uses SRC_OVER, so a transparent color leaves the canvas unchanged.
        canvas.drawColor(Color.TRANSPARENT);
        if (path == null) {
            // Builds the path lazily when draw runs before any bounds change.
            updatePath(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Coordinates start at (0, 0), not at the bounds' left and top. Example: 20x10 bounds with
     * direction 1 give (0,10), (10,0), (20,10). Halving uses integer division, so a width of 21
     * also puts the tip at x 10.
     */
    public final synchronized void updatePath(Rect bounds) {
        path = new Path();
        switch (direction) {
            case 1: // tip at the top
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 3: // tip at the bottom
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
            case 2: // tip on the right
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            case 0: // tip on the left
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());
                break;
        }
        path.close();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Rebuilding here keeps the cached path matched to the new bounds, since draw only builds
        // a path when none exists.
        updatePath(bounds);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        // The top 8 bits of the color are its alpha: 255 is opaque, 0 is transparent and anything
        // else is translucent. A color filter always forces translucent.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
