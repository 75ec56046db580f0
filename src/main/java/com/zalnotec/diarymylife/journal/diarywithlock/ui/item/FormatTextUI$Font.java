/*
 * A selectable row for one FontItem. It shows the font's name rendered in that font and marks
 * selection through the root view's selected state, taken from the adapter's selectedItems for
 * this position. The typeface comes from TypefaceCache.loadTypeface, given the static App.context
 * and the font's path.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.FontItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import ads.TypefaceCache;

import viewholder.BaseViewHolder;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

public class FormatTextUI$Font extends AbstractSelectableItem {
    public FontItem font;

    public FormatTextUI$Font(FontItem font) {
        this.font = font;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_font;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = ViewInflater.inflateView(parent, R.layout.item_font, parent, false);
        return new ViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder h, int position, List payloads) {
        ViewHolder holder = (ViewHolder) h;
        // Only the view's selected state is set here; how a selected row looks is left to the
        // layout.
        holder.rootView.setSelected(adapter.selectedItems.contains(position));
        holder.textView.setText(font.getName());
        // The typeface is requested again on every bind, so scrolling back to a row asks
        // TypefaceCache for the same path each time.
        holder.textView.setTypeface(TypefaceCache.loadTypeface(App.context, font.getPath()));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvText)
        public TextView textView;
        @BindView(R.id.rootView)
        public View rootView;

        public ViewHolder(View view, ItemAdapter<?> adapter, boolean isItemClickable) {
            super(view, adapter, isItemClickable);
        }
    }
}
