/*
 * Renders one day cell of a weekly report, showing a day label and a count. createViewHolder
 * inflates item_report_week. bindViewHolder formats the count, colours it, and marks the cell
 * activated only when the count is positive.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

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

import ads.AppUtils;

public class ReportUI$ItemWeek extends AbstractSelectableItem {
    /**
     * Number shown for the day; zero leaves the count label blank.
     */
    public int count;
    /**
     * Text shown as-is in tvDay.
     */
    public String day;

    public ReportUI$ItemWeek(int count, String day) {
        this.count = count;
        this.day = day;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_week;
    }

    /**
     * The cell is activated exactly when count is greater than zero, so its activated state
     * matches whether a number is displayed.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ((ViewHolder) holder).tvDay.setText(day);
        // A zero count gives an empty label. A count up to 9 gets a leading zero (5 → "05"), and a
        // larger one gets a trailing plus (12 → "12+"). Only the non-empty branch sets the
        // toolbarTextColor colour.
        if (count == 0) {
            ((ViewHolder) holder).tvCount.setText("");
        } else {
            ((ViewHolder) holder).tvCount.setText(count <= 9 ? ("0" + count) : (count + "+"));
            ((ViewHolder) holder).tvCount.setTextColor(AppUtils.resolveThemeAttr(holder.itemView.getContext(), R.attr.toolbarTextColor));
        }
        ((ViewHolder) holder).itemView.setActivated(count > 0);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_report_week, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvCount)
        public TextView tvCount;
        @BindView(R.id.tvDay)
        public TextView tvDay;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
