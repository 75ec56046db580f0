/*
 * Renders one tag in a tag list, with its formatted title and a count read from the tag.
 * createViewHolder inflates item_hash_tags and wraps it in the nested ViewHolder, and
 * bindViewHolder fills both labels.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.Tag;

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

public class TagUI$TagItem extends AbstractSelectableItem {
    /**
     * Read on every bind, so changes to the tag appear the next time the row is bound.
     */
    public Tag tag;

    public TagUI$TagItem(Tag tag) {
        this.tag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hash_tags;
    }

    /**
     * The count is converted with String.valueOf, so 0 shows as "0" and 7 as "7", with no padding
     * or plus sign, unlike the week cells.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ((ViewHolder) holder).tvTitle.setText(holder.itemView.getContext().getString(R.string.format_tag, tag.getTitle()));
        ((ViewHolder) holder).tvCount.setText(String.valueOf(tag.getCountOfTask()));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_hash_tags, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvCount)
        public TextView tvCount;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
