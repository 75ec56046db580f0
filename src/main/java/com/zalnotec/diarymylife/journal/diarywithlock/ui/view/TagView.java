/*
 * A single tag chip: it inflates the tag layout into itself and shows a title through the
 * format_tag string.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.DiaryTag;
import app.diary.model.Tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class TagView extends FrameLayout {
    @BindView(R.id.tvName)
    public TextView tvName;

    public DiaryTag data;

    public TagView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, this, true);
        ButterKnife.bind(this, this);
    }

    public DiaryTag getData() {
        return data;
    }

    /**
     * Ignores a null DiaryTag or one without an inner Tag, leaving the earlier data and text in
     * place; otherwise it stores the tag for getData.
     */
    public void setData(DiaryTag data) {
        if (data == null || data.getTag() == null) {
            return;
        }
        this.data = data;
        tvName.setText(getContext().getString(R.string.format_tag, data.getTag().getTitle()));
    }

    /**
     * Only sets the text; data is not touched, so getData keeps returning whatever DiaryTag was
     * stored before, or null.
     */
    public void setData(Tag data) {
        if (data == null) {
            return;
        }
        tvName.setText(getContext().getString(R.string.format_tag, data.getTitle()));
    }
}
