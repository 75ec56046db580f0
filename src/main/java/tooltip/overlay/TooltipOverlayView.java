/*
 * Full-size view that paints a translucent overlay with a hole cut around an anchor view. The
 * overlay is drawn once into a cached ARGB bitmap and copied to the canvas on each draw. The
 * bitmap is rebuilt after layout or when it is missing or recycled. The hole's position comes from
 * ViewBounds.rectOf for the anchor and for this view, and it is grown by radius on every side.
 */
package tooltip.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class TooltipOverlayView extends View {
    /**
     * Set after every layout so the next draw rebuilds the bitmap. It is cleared only after a
     * bitmap of nonzero size is built.
     */
    public boolean dirty = true;

    public Bitmap overlayBitmap;
    public View anchorView;
    public final float radius;
    public final int shape;
    public final int overlayColor;

    public TooltipOverlayView(
            Context context,
            View anchor,
            int shape,
            float radius,
            int overlayColor) {
        super(context);
        this.anchorView = anchor;
        this.radius = radius;
        this.shape = shape;
        this.overlayColor = overlayColor;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        dirty = true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (dirty || overlayBitmap == null || overlayBitmap.isRecycled()) {
            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();
            // With zero width or height nothing is built and dirty stays set, so the next draw
            // tries again.
            if (width > 0 && height > 0) {
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    overlayBitmap.recycle();
                }
                overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBitmap);
                RectF boxRect = new RectF(0, 0, width, height);
                Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                overlayPaint.setColor(overlayColor);
                overlayPaint.setAntiAlias(true);
                // The alpha comes from an integer resource and replaces the alpha of overlayColor.
                overlayPaint.setAlpha(getResources().getInteger(R.integer.simpletooltip_overlay_alpha));
                overlayCanvas.drawRect(boxRect, overlayPaint);
                overlayPaint.setColor(Color.TRANSPARENT);
                // With SRC_OUT a transparent source writes transparent pixels, so the shape drawn
                // next clears a hole in the overlay.
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                RectF overlayRect = ViewBounds.rectOf(anchorView);
                RectF rect = ViewBounds.rectOf(this);
                // Example: with the anchor at (100, 300), this view at (0, 50), an 80x40 anchor
                // and a radius of 10, the hole spans (90, 240) to (190, 300).
                final float x = overlayRect.left - rect.left;
                final float y = overlayRect.top - rect.top;
                RectF shapeRect = new RectF(
                        x - radius,
                        y - radius,
                        x + anchorView.getMeasuredWidth() + radius,
                        y + anchorView.getMeasuredHeight() + radius
                );
                // shape 1 cuts a rectangle out of the overlay, any other value an oval
                if (shape == 1) {
                    overlayCanvas.drawRect(shapeRect, overlayPaint);
                } else {
                    overlayCanvas.drawOval(shapeRect, overlayPaint);
                }
                dirty = false;
            }
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            // Drawn with a null paint, so the bitmap is copied as it is.
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        // Only invalidates without setting dirty. The hole moves to the new anchor only after the
        // next layout, or once the bitmap is missing or recycled.
        invalidate();
    }

    public View getAnchorView() {
        return anchorView;
    }
}
