/*
 * Represents a tag as a selectable, searchable row that shows the tag title and a check box.
 * createViewHolder inflates item_select_tag, and bindViewHolder fills the row. Through
 * SearchableItem, isSearchable and matches let a filter test the row against the tag title with a
 * case-insensitive substring check.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.Tag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import java.util.List;

import adapter.ItemAdapter;
import viewholder.BaseViewHolder;
import ui.adapter.AbstractSelectableItem;

import search.SearchableItem;

public class TagUI$SelectTagHolder extends AbstractSelectableItem implements SearchableItem {
    /**
     * Supplies the title both for display and for the matches test.
     */
    public Tag tag;
    public boolean checked = false;

    public TagUI$SelectTagHolder(Tag tag) {
        this.tag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_tag;
    }

    /**
     * The title is formatted through R.string.format_tag, and the checkbox mirrors the item's
     * selected field.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ((ViewHolder) holder).tvTitle.setText(holder.itemView.getContext().getString(R.string.format_tag, tag.getTitle()));
        ((ViewHolder) holder).checkBox.setChecked(selected);
    }

    /**
     * Returns true for every instance, with no condition on the tag.
     */
    @Override
    public boolean isSearchable() {
        return true;
    }

    /**
     * Both strings are lower-cased with the default locale before the substring check. For
     * example, filter "wor" matches title "Work", and an empty filter matches every title because
     * any string contains "".
     */
    @Override
    public boolean matches(String filter) {
        return tag.getTitle().toLowerCase().contains(filter.toLowerCase());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_select_tag, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.checkbox)
        public CheckBox checkBox;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
