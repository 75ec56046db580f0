/*
 * A read-only TextView styled from a TextContent passed to applyStyle. The content is not kept, so
 * each call restyles the view from its argument alone. Only color, font, bold and italic style,
 * and underline are applied; gravity, size and text are left as they are.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.TextContent;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import style.TextStyle;

import ads.TypefaceCache;

public class ContentTitleDateView extends TextView {

    public ContentTitleDateView(Context context) {
        super(context);
    }

    public ContentTitleDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyStyle(TextContent data) {
        setTextColor(data.getColor());
        //set text style
        TextPaint paint = getPaint();
        boolean isBold = data.getTextStyle().contains(TextStyle.BOLD);
        boolean isItalic = data.getTextStyle().contains(TextStyle.ITALIC);
        int typeStyle = Typeface.NORMAL;
        // Bold and italic together map to BOLD_ITALIC; neither flag gives NORMAL.
        if (isBold && isItalic) {
            typeStyle = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            typeStyle = Typeface.BOLD;
        } else if (isItalic) {
            typeStyle = Typeface.ITALIC;
        }
        String fontPath = data.getFont();
        Typeface font = getTypeface();
        // An empty or null font path keeps the current typeface as the base, so a font set earlier
        // stays and only its bold and italic style is replaced.
        if (!TextUtils.isEmpty(fontPath)) {
            font = TypefaceCache.loadTypeface(getContext(), fontPath);
        }
        font = Typeface.create(font, typeStyle);
        setTypeface(font);
        // Underline is toggled on the paint flags with a bit mask, so the other flags are kept.
        if (data.getTextStyle().contains(TextStyle.UNDERLINE)) {
            paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            paint.setFlags(paint.getFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
    }
}
