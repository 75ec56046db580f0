/*
 * A finger-drawing canvas. Touch events build the in-progress Path inside a DrawingState, and
 * lifting the finger commits that path to the state's stroke list, paired with a copy of the
 * current paint. onDraw paints every committed stroke in order, then the in-progress path with the
 * live paint. The DrawingState is the shared state: callers can change its paint, and committing a
 * new stroke clears its undo stack. Only the first pointer that touched down extends the stroke.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.diary.support.DrawingState;

public class DrawView extends View {

    public DrawingState stroke;
    /**
     * Pointer id recorded at ACTION_DOWN, or -1 while no stroke is in progress.
     */
    public int pointerId = -1;

    public DrawView(Context context, AttributeSet set) {
        super(context, set);

        // Drawing goes into a hardware layer, so a stroke's Xfermode blends with this view's own
        // strokes rather than with what lies behind the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setWillNotDraw(false);

        stroke = new DrawingState();
    }

    /**
     * Reports the live paint's stroke width, which the next committed stroke copies.
     */
    public float getSize() {
        return stroke.paint.getStrokeWidth();
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // Committed strokes are drawn oldest first, so later strokes cover earlier ones.
        for (DrawingState.Stroke s : stroke.strokes) {
            canvas.drawPath(s.path, s.paint);
        }

        Path drawPath = stroke.path;
        if (drawPath != null) {
            canvas.drawPath(drawPath, stroke.paint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stroke.path = new Path();
                stroke.path.moveTo(x, y);
                stroke.lastX = x;
                stroke.lastY = y;
                pointerId = event.getPointerId(0);
                return true;
            case MotionEvent.ACTION_UP:
                // The paint is copied so that later changes to stroke.paint width, color or
                // Xfermode do not restyle strokes already committed.
                Paint paint = stroke.createPaint();
                paint.setStrokeWidth(stroke.paint.getStrokeWidth());
                paint.setColor(stroke.paint.getColor());
                paint.setXfermode(stroke.paint.getXfermode());

                Path path = stroke.path;
                stroke.strokes.add(new DrawingState.Stroke(paint, path));
                // A new stroke empties the undo stack, discarding any strokes held there.
                stroke.undoStack.clear();
                stroke.path = null;

                pointerId = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Ignores a move whose first pointer is not the one that began the stroke.
                if (pointerId != event.getPointerId(0)) {
                    return true;
                }

                // extend the path only once the finger moved at least 4px
                float dx = Math.abs(x - stroke.lastX);
                float dy = Math.abs(y - stroke.lastY);
                // A move under 4px on both axes leaves lastX and lastY unchanged, so small steps
                // add up until one axis reaches 4px. Each step curves through the last point to
                // the midpoint: going from (10,10) to (20,14) calls quadTo(10, 10, 15, 12).
                if (dx >= 4 || dy >= 4) {
                    float lastX = stroke.lastX;
                    float lastY = stroke.lastY;
                    stroke.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    stroke.lastX = x;
                    stroke.lastY = y;
                }
                break;
            // Other actions, such as ACTION_CANCEL, are consumed without changing the stroke or
            // redrawing.
            default:
                return true;
        }

        // Redraws after a commit or any tracked move, including moves below the threshold.
        invalidate();
        return true;
    }
}
