package app.diary.support;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Holds the state of a freehand drawing: the list of finished strokes, a stack of strokes for
 * undo, the current path and its paint, and the last touch coordinates. Each Stroke pairs a path
 * with the paint it is drawn with.
 */
public class DrawingState {
    public List<Stroke> strokes;
    public Stack<Stroke> undoStack;
    public Path path;
    public Paint paint;
    public float lastX, lastY;

    public DrawingState() {
        strokes = new ArrayList<>();
        undoStack = new Stack<>();
        // path stays null until drawing code assigns one.
        paint = createPaint();

    }

    /**
     * Round joins and caps smooth line ends and corners; the defaults are black, 10 pixels wide
     * and stroke-only, so shapes are outlined, not filled.
     */
    public final Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        return paint;
    }


    public static class Stroke {
        public Path path;
        public Paint paint;

        public Stroke(Paint paint, Path path) {
            this.paint = paint;
            this.path = path;
        }
    }

}
