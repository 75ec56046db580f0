/*
 * Renders a section header for the achievement report: a title taken from a string resource plus a
 * divider line. createViewHolder inflates item_report_title_achievement. bindViewHolder sets the
 * title and shows or hides the divider depending on the adapter position it is given.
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

public class ReportUI$ItemTitleAchievement extends AbstractSelectableItem {
    /**
     * String resource id passed straight to setText.
     */
    public int titleRes;

    public ReportUI$ItemTitleAchievement(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_title_achievement;
    }
    /**
     * Returns the position argument unchanged as the span size and ignores spanCount; for example,
     * position 3 with spanCount 7 gives 3.
     */
    @Override
    public int getSpanSize(int position, int spanCount) {
        return position;
    }

    /**
     * The divider is GONE only at position 0, so a header at the top of the list has no line while
     * every later header shows one.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ((ViewHolder) holder).text.setText(titleRes);
        ((ViewHolder) holder).line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_report_title_achievement, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.text)
        public TextView text;
        @BindView(R.id.vLine)
        public View line;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
