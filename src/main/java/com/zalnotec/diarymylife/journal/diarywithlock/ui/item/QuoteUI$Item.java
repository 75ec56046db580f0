/*
 * Shows one quote and its author in a list row. createViewHolder inflates the quote layout, and
 * bindViewHolder copies both strings into it.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.QuoteList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import app.ui.item.ViewInflater;

import viewholder.BaseViewHolder;

public class QuoteUI$Item extends AbstractSelectableItem {

  /**
   * The quote shown. It is read on every bind, so it must be non-null by the time the row is
   * bound.
   */
  public QuoteList.Quote quote;

  public QuoteUI$Item(QuoteList.Quote quote) {
    this.quote = quote;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_quote;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter itemAdapter) {
    // Inflates the same layout id that getLayoutId returns.
    return new ViewHolder(ViewInflater.inflateView(parent, R.layout.item_quote, parent, false), itemAdapter, false);
  }

  @Override
  public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    // Both texts are set on every bind, with payloads ignored, so a recycled holder never keeps
    // the previous quote's author.
    holder.tvQuote.setText(quote.getQuote());
    holder.tvAuthor.setText(quote.getAuthor());
  }

  public static class ViewHolder extends BaseViewHolder {

    @BindView(R.id.tvQuote) public TextView tvQuote;
    @BindView(R.id.tvAuthor) public TextView tvAuthor;

    public ViewHolder(View view, ItemAdapter<?> adapter, boolean sticky) {
      super(view, adapter, sticky);
    }
  }
}
