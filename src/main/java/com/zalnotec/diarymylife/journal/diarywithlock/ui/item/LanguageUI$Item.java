/*
 * Supplies one selectable language row for an ItemAdapter list. The adapter asks for the layout,
 * has the item create a holder from that inflated layout, then binds it. Binding shows the
 * language's preview name, and shows the check mark only when the adapter's selected set holds
 * this row's position.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.ui.item.ViewInflater;

import enums.Language;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import viewholder.BaseViewHolder;

public class LanguageUI$Item extends AbstractSelectableItem {

  public Language language;

  public LanguageUI$Item(Language language) {
    this.language = language;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_lang;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter itemAdapter) {
    // Inflates the same layout id that getLayoutId returns, and creates the holder as non-sticky.
    return new ViewHolder(ViewInflater.inflateView(parent, R.layout.item_lang, parent, false), itemAdapter, false);
  }

  @Override
  public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    holder.tvTitle.setText(language.previewName);
    // Selection is looked up by adapter position, not by the language value. GONE collapses the
    // icon's space rather than leaving a blank gap.
    holder.imageChecked.setVisibility(itemAdapter.selectedItems.contains(position) ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  public static class ViewHolder extends BaseViewHolder {

    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.imageChecked) public ImageView imageChecked;

    public ViewHolder(View view, ItemAdapter<?> adapter, boolean sticky) {
      super(view, adapter, sticky);
    }
  }
}
