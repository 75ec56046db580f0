/*
 * Lays out tag chips in a wrapping flex row. setData builds chips from plain Tag items and setTags
 * builds them from DiaryTag items, and each call replaces all chips. getData reads the DiaryTag
 * back from each chip in order. setEnabled passes its state to every chip.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.DiaryTag;
import app.diary.model.Tag;
import app.ui.item.TagClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class TagGroupView extends FlexboxLayout {
    public static final int DEFAULT_VALUE = 0;

    public TagGroupView(Context context) {
        super(context);
    }

    public TagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Returns each TagView's DiaryTag in child order. Chips built by setData, and chips given a
     * null DiaryTag or one without an inner tag, hold no DiaryTag and contribute null.
     */
    public List<DiaryTag> getData() {
        List<DiaryTag> tags = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                TagView view = (TagView) child;
                tags.add(view.getData());
            }
        }

        return tags;
    }

    /**
     * Each chip gets its click listener before its text. New chips are not passed the group's
     * enabled state, so setEnabled must run after this to apply it.
     */
    public void setData(List<Tag> tags) {
        removeAllViews();
        for (Tag tag : tags) {
            TagView view = new TagView(getContext());
            view.setOnClickListener(new TagClickListener(this, view));
            view.setData(tag);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    public void setTags(List<DiaryTag> tags) {
        removeAllViews();
        for (DiaryTag tag : tags) {
            TagView view = new TagView(getContext());
            view.setOnClickListener(new TagClickListener(this, view));
            view.setData(tag);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
