/*
 * Describes one selectable colour swatch in a list. createViewHolder inflates item_color_theme
 * into the nested ViewHolder, and the matching binding class fills in its views. bindViewHolder
 * then paints the swatch from theme.previewColor, shows the check mark when the adapter holds the
 * position as selected, and shows the premium badge from the premium flag. The item's own
 * isSelected value plays no part in what is drawn.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import model.ThemeModel;

import viewholder.BaseViewHolder;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

public class ThemeUI$ColorItem extends AbstractSelectableItem {

    /**
     * Only previewColor is read from the theme here.
     */
    public ThemeModel theme;
    /**
     * Decides whether the premium badge is shown. It is fixed when the item is constructed.
     */
    public boolean premium;

    public ThemeUI$ColorItem(ThemeModel theme, boolean premium) {
        this.theme = theme;
        this.premium = premium;
    }

    @Override
    public boolean isSelected() {
        // Reports selected unconditionally. The visible check mark comes from
        // adapter.selectedPositions in bindViewHolder instead.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_color_theme;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        // Uses the same layout that getLayoutId reports, so both must change together.
        View view = ViewInflater.inflateView(parent, R.layout.item_color_theme, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so a malformed previewColor fails the whole bind.
        holder1.cardColor.setCardBackgroundColor(Color.parseColor(theme.previewColor));
        // The check mark shows only for positions the adapter holds as selected
        holder1.cardChecked.setVisibility(adapter.selectedPositions.contains(position) ? View.VISIBLE : View.INVISIBLE);
        // GONE removes the badge from layout, whereas the check mark uses INVISIBLE and keeps its
        // space.
        holder1.imagePremium.setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cardColor)
        public CardView cardColor;
        @BindView(R.id.cardChecked)
        public View cardChecked;
        @BindView(R.id.imagePremium)
        public View imagePremium;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean stickyHeaderView) {
            super(view, adapter, stickyHeaderView);
        }
    }
}
