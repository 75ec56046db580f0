/*
 * Shows the tag reached through a DiaryTag as a one-line row in a list. createViewHolder inflates
 * item_tag_dialog into the nested ViewHolder, and bindViewHolder fills its only text view.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.DiaryTag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import java.util.List;

import adapter.ItemAdapter;
import viewholder.BaseViewHolder;
import ui.adapter.AbstractSelectableItem;

public class TagUI$TagDialog extends AbstractSelectableItem {
    public DiaryTag diaryTag;

    public TagUI$TagDialog(DiaryTag diaryTag) {
        this.diaryTag = diaryTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_dialog;
    }

    /**
     * The title is read through diaryTag.getTag(), so both objects must be set by bind time. It is
     * wrapped with format_tag exactly as the other tag rows do, so all three show tags the same
     * way.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ((ViewHolder) holder).tv.setText(holder.itemView.getContext().getString(R.string.format_tag, diaryTag.getTag().getTitle()));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_tag_dialog, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
