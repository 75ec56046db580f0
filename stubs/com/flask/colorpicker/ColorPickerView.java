/*
 * Stand-in for com.flask.colorpicker.ColorPickerView (the QuadFlask colour picker library, which no
 * registry here serves). Only what the app calls: a view inflated from a layout, a tap picks the
 * colour under the finger, and getSelectedColor() returns it. The palette is a grid of hues
 * (columns) by lightness (rows), with a row of greys at the bottom.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private static final int COLUMNS = 12;
    private static final int ROWS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.BLACK;
    private int selectedColumn = COLUMNS - 1;
    private int selectedRow = ROWS - 1;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The colour of one palette cell; the last row runs from white to black. */
    static int colorAt(int column, int row) {
        if (row == ROWS - 1) {
            int v = Math.round(255f * (COLUMNS - 1 - column) / (COLUMNS - 1));
            return Color.rgb(v, v, v);
        }
        float hue = 360f * column / COLUMNS;
        float value = 1f - 0.7f * row / (ROWS - 2);
        float saturation = row == 0 ? 0.5f : 1f;
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (float) getWidth() / COLUMNS;
        float cellHeight = (float) getHeight() / ROWS;
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                paint.setColor(colorAt(column, row));
                canvas.drawRect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth,
                        (row + 1) * cellHeight, paint);
            }
        }
        // The chosen cell gets a frame that contrasts with its colour.
        paint.setStyle(Paint.Style.STROKE);
        int brightness = (Color.red(selectedColor) * 299 + Color.green(selectedColor) * 587
                + Color.blue(selectedColor) * 114) / 1000;
        paint.setColor(brightness > 128 ? Color.BLACK : Color.WHITE);
        canvas.drawRect(selectedColumn * cellWidth + 2, selectedRow * cellHeight + 2,
                (selectedColumn + 1) * cellWidth - 2, (selectedRow + 1) * cellHeight - 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            selectedColumn = Math.max(0, Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth())));
            selectedRow = Math.max(0, Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight())));
            selectedColor = colorAt(selectedColumn, selectedRow);
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
