/*
 * Stand-in for com.jibase.view.IAutoTextView (a helper library that is not served): a text view
 * that shrinks its text size until the text fits its box, asking a SizeTester whether a size fits.
 */
package com.jibase.view;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.autotext.AutoTextSizer;

public class IAutoTextView extends AppCompatTextView {

    /** Tells whether text at a size fits: below 0 fits, above 0 is too big. */
    public interface SizeTester {
        int testSize(int suggestedSize, RectF availableSpace);
    }

    /** TextView.getMaxLines() when no line limit is set. */
    public final int noLineLimit = -1;
    public final RectF textRect = new RectF();
    public int widthLimit;
    public float spacingMult = 1f;
    public float spacingAdd = 0f;
    private TextPaint textPaint;
    private float maxTextSize;
    private float minTextSize;
    private SizeTester sizeTester;

    public IAutoTextView(Context context) {
        this(context, null);
    }

    public IAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new TextPaint(getPaint());
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        sizeTester = new AutoTextSizer(this);
    }

    public static TextPaint getTextPaint(IAutoTextView view) {
        return view.textPaint;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    /** Takes the largest size, between the minimum and the size set in the layout, that fits. */
    private void adjustTextSize() {
        if (sizeTester == null) {
            return;
        }
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        widthLimit = width;
        textPaint = new TextPaint(getPaint());
        RectF available = new RectF(0, 0, width, height);
        int low = (int) minTextSize;
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (sizeTester.testSize(mid, available) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
