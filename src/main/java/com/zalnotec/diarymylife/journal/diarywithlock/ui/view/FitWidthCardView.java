/*
 * A card that is always square: its height is forced to equal the width CardView measures.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class FitWidthCardView extends CardView {

    public FitWidthCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // CardView measures first so getMeasuredWidth holds the width it settled on; the height it
        // measured is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
