/*
 * Shows one mood in a list row. The adapter inflates the mood layout through createViewHolder, and
 * bindViewHolder hands the stored mood to the row's mood view.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import model.Mood;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import app.ui.item.ViewInflater;

import viewholder.BaseViewHolder;

public class MoodUI$Item extends AbstractSelectableItem {

  /**
   * The mood shown. It is read at bind time, so a change appears only after the row is rebound.
   */
  public Mood mood;

  public MoodUI$Item(Mood mood) {
    this.mood = mood;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_mood;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter itemAdapter) {
    return new ViewHolder(ViewInflater.inflateView(parent, R.layout.item_mood, parent, false), itemAdapter, false);
  }

  @Override
  public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    // Every bind passes the whole mood and ignores payloads and position, so partial updates
    // redraw the same way as full ones.
    holder.imageMood.setData(mood);
  }

  public static class ViewHolder extends BaseViewHolder {

    @BindView(R.id.moodView) public MoodView imageMood;

    public ViewHolder(View view, ItemAdapter<?> adapter, boolean sticky) {
      super(view, adapter, sticky);
    }
  }
}
