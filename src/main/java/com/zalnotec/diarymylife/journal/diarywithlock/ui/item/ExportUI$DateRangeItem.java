/*
 * A selectable list row for one DateRangeOption. It is drawn as a radio button labelled with the
 * option's title and is checked when the adapter's selectedItems contains the row's position. The
 * checked state is recomputed on every bind from the adapter's selection, not from the radio
 * button itself.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import enums.DateRangeOption;

import viewholder.BaseViewHolder;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

public class ExportUI$DateRangeItem extends AbstractSelectableItem {
    public DateRangeOption dateRange;

    public ExportUI$DateRangeItem(DateRangeOption dateRange) {
        this.dateRange = dateRange;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_date_range;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_date_range, parent, false);
        return new ExportUI$DateRangeItem.ViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ExportUI$DateRangeItem.ViewHolder holder = (ExportUI$DateRangeItem.ViewHolder) viewHolder;
        holder.rd.setText(dateRange.title);

        // set check
        boolean isChecked = adapter.selectedItems.contains(position);
        holder.rd.setChecked(isChecked);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rd)
        public RadioButton rd;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean isItemClickable) {
            super(view, adapter, isItemClickable);
        }
    }
}
