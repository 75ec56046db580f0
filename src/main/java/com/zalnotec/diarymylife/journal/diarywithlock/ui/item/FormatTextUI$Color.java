/*
 * A selectable colour swatch row. It paints a CardView with the stored colour and shows a check
 * mark only while the adapter's selectedItems contains this position. The check mark is tinted
 * black on a white swatch and white on any other, so it stays visible against the background.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import ads.AppUtils;

import viewholder.BaseViewHolder;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

public class FormatTextUI$Color extends AbstractSelectableItem {
    /**
     * A packed ARGB colour int, used as is for the card background.
     */
    public int color;

    public FormatTextUI$Color(int color) {
        this.color = color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_color;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_color, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder h, int position, List payloads) {
        ViewHolder holder = (ViewHolder) h;
        holder.cardView.setCardBackgroundColor(color);

        // The test is exact equality with opaque white, 0xFFFFFFFF. A near-white such as
        // 0xFFFEFEFE falls to the else branch and gets a white check mark.
        if (color == Color.WHITE)
            AppUtils.tintImageViews(Color.BLACK, holder.checked);
        else
            AppUtils.tintImageViews(Color.WHITE, holder.checked);

        boolean isChecked = adapter.selectedItems.contains(position);
        // GONE rather than INVISIBLE, so an unselected swatch reserves no space for the check
        // mark.
        holder.checked.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cardView)
        public CardView cardView;
        @BindView(R.id.checked)
        public ImageView checked;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean isItemClickable) {
            super(view, adapter, isItemClickable);
        }
    }
}
