/*
 * Places an ad slot in an item list. It inflates the ad layout and, on every bind, asks
 * InterstitialAds to load into the holder's container and template view.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.ji.adshelper.view.TemplateView;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import app.ui.item.ViewInflater;

import viewholder.BaseViewHolder;

import ads.InterstitialAds;

/**
 * Carries no data, so every instance renders the same way. It does not override isSelectable.
 */
public class QuoteUI$Ads extends AbstractSelectableItem {

  @Override
  public int getLayoutId() {
    return R.layout.item_ads;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter itemAdapter) {
    return new ViewHolder(ViewInflater.inflateView(parent, R.layout.item_ads, parent, false), itemAdapter, false);
  }

  @Override
  public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    // The load call runs on each bind, including rebinds of a recycled holder, and is given null
    // as its third argument.
    InterstitialAds.load(holder.adsGroup, holder.templateView, null);
  }

  public static class ViewHolder extends BaseViewHolder {

    @BindView(R.id.adsGroup) public FrameLayout adsGroup;
    @BindView(R.id.adsTemplate) public TemplateView templateView;

    public ViewHolder(View view, ItemAdapter<?> adapter, boolean sticky) {
      super(view, adapter, sticky);
    }
  }
}
