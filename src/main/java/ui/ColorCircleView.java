/*
 * Draws one filled, anti-aliased circle in the view's current color, centered in the padded
 * content area. setColor stores the color and invalidates, so onDraw repaints with it.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;

public class ColorCircleView extends View {
  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  @ColorInt
  public int color = Color.BLACK;

  public ColorCircleView(Context context) {
    super(context);
  }

  public int getColor() {
    return color;
  }

  @Override
  public void onDraw(Canvas canvas) {
    double radius =
      (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.5;
    double distance = (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.5;
    int xCenter = (int) (getPaddingLeft() + radius);
    int yCenter = (int) (getPaddingTop() + distance);
    // Uses the smaller half-extent so the circle fits the shorter side. A 100 by 60 content box
    // gives center offset (50, 30) from the padding and radius 30.
    int radius1 = (int) Math.min(radius, distance);
    paint.setColor(color);
    canvas.drawCircle(xCenter, yCenter, radius1, paint);
  }

  public void setColor(@ColorInt int color) {
    this.color = color;
    invalidate();
  }
}
