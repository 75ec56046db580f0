/*
 * Renders one achievement entry of a report as a RecyclerView row with an icon and a label.
 * createViewHolder inflates item_report_achievement and wraps it in the nested ViewHolder, whose
 * @BindView fields the companion ViewBinding class fills. bindViewHolder then writes the item's
 * fields into those views. The active flag drives both the label colour and the row's activated
 * state, so the two always agree.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import achievement.Achievement;

import ads.AppUtils;

import app.ui.item.ViewInflater;

import java.util.List;

import adapter.ItemAdapter;
import viewholder.BaseViewHolder;
import ui.adapter.AbstractSelectableItem;

public class ReportUI$ItemAchievement extends AbstractSelectableItem {
    /**
     * Drawable resource id handed to imageIcon on each bind.
     */
    public int iconRes;
    /**
     * String resource id, so setText looks up the text rather than printing the number.
     */
    public int textRes;
    public boolean active;
    /**
     * Kept with the item for callers; bindViewHolder does not read it.
     */
    public Achievement achievement;

    public ReportUI$ItemAchievement(int iconRes, int textRes, boolean active, Achievement achievement) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.active = active;
        this.achievement = achievement;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_achievement;
    }

    /**
     * Colours resolve as theme attributes against the row's own context. An active row takes
     * iconColor and an inactive one takes textColor; for example, active=false resolves
     * R.attr.textColor and leaves the row not activated.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ((ViewHolder) holder).imageIcon.setImageResource(iconRes);
        ((ViewHolder) holder).text.setText(textRes);
        ((ViewHolder) holder).text.setTextColor(AppUtils.resolveThemeAttr(holder.itemView.getContext(), active ? R.attr.iconColor : R.attr.textColor));
        ((ViewHolder) holder).itemView.setActivated(active);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_report_achievement, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imageIcon)
        public ImageView imageIcon;
        @BindView(R.id.text)
        public TextView text;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
