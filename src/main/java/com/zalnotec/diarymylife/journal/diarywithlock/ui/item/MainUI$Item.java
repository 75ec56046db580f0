/*
 * Holds one diary entry, already split into title, optional description, voice length and images,
 * and renders it as a selectable row in an ItemAdapter list. createViewHolder inflates the row and
 * wires click and long-click handling to the whole-row click view once per holder. bindViewHolder
 * has two paths. With a selection payload it refreshes only the selection background. Otherwise it
 * fills every field, hiding the description, voice card and image strip when there is nothing to
 * show.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import app.diary.model.ContentItem;
import app.diary.model.Diary;
import app.diary.model.TextContent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ListMainImageView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import app.diary.support.AudioPlayer;

import ads.AppUtils;

import app.ui.item.ViewInflater;
import app.ui.item.TagClickListener;
import app.ui.item.ItemLongClickListener;

import util.DateFormatter;

import java.util.List;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import viewholder.BaseViewHolder;

import state.SelectionState;

public class MainUI$Item extends AbstractSelectableItem {

  public Diary diary;
  public List<ContentItem> images;
  public TextContent title;
  /**
   * description may be null, which hides its text view. title has no such check and must be set.
   */
  public TextContent description;
  /**
   * Zero means no recording and hides the voice card; any other value is shown formatted.
   */
  public long voiceDuration;

  public MainUI$Item(Diary diary, long voiceDuration, TextContent title, TextContent description, List<ContentItem> images) {
    this.diary = diary;
    this.voiceDuration = voiceDuration;
    this.title = title;
    this.description = description;
    this.images = images;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_main_diary;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ItemAdapter itemAdapter) {
    ViewHolder holder = new ViewHolder(ViewInflater.inflateView(parent, R.layout.item_main_diary, parent, false), itemAdapter, false);
    // The listeners get the adapter and holder rather than a position. They are set once here, so
    // rebinding a recycled holder does not add them again.
    holder.clickView.setOnClickListener(new TagClickListener(itemAdapter, holder));
    holder.clickView.setOnLongClickListener(new ItemLongClickListener(itemAdapter, holder));
    return holder;
  }

  @Override
  public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    if (!payloads.isEmpty()) {
      // A selection payload only refreshes the selection background
      for (Object payload : payloads) {
        // Payloads are matched by their string form against the two enum names. Either name leads
        // only to reading the adapter's selected positions, so the payload value itself never
        // decides the highlight. Payloads matching neither name fall through to the full bind
        // below.
        if (payload.toString().equals(SelectionState.SELECTED.name()) || payload.toString().equals(SelectionState.UN_SELECTED.name())) {
          if (itemAdapter.selectedItems.contains(position)) {
            holder.clickView.setBackgroundResource(R.drawable.item_selected_main_item);
          } else {
            // Resource id 0 removes the background.
            holder.clickView.setBackgroundResource(0);
          }
          // Returning after the first selection payload leaves text, mood and images as they were
          // after the last full bind.
          return;
        }
      }
    }

    holder.imageStar.setSelected(diary.isStared());
    // The pattern puts the day and the month abbreviation on two lines. For example, the fifth of
    // March gives 05 over Mar in an English locale.
    holder.tvDate.setText(DateFormatter.format(diary.getDate(), "dd\nMMM"));
    holder.contentTitle.setText(title.getText());
    // A full bind sets the highlight from the adapter's selected positions, as the payload path
    // above does.
    holder.clickView.setBackgroundResource(itemAdapter.selectedItems.contains(position) ? R.drawable.item_selected_main_item : 0);

    if (description != null) {
      holder.contentDesc.setText(description.getText());
      holder.contentDesc.setVisibility(View.VISIBLE);
    } else {
      holder.contentDesc.setVisibility(View.GONE);
    }

    if (voiceDuration != 0) {
      holder.tvDuration.setText(AudioPlayer.formatTime(voiceDuration));
      holder.cardVoice.setVisibility(View.VISIBLE);
    } else {
      holder.cardVoice.setVisibility(View.GONE);
    }

    holder.moodView.setData(diary.getMood());

    // The images reach the image list only when the list is non-empty. An empty list hides the
    // view without calling setData.
    if (AppUtils.isListEmpty(images)) {
      holder.listImage.setVisibility(View.GONE);
    } else {
      holder.listImage.setVisibility(View.VISIBLE);
      holder.listImage.setData(images);
    }
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  public static class ViewHolder extends BaseViewHolder {

    @BindView(R.id.imageStar) public ImageView imageStar;
    @BindView(R.id.tvDate) public TextView tvDate;
    @BindView(R.id.contentTitle) public TextView contentTitle;
    @BindView(R.id.moodView) public MoodView moodView;
    @BindView(R.id.contentDesc) public TextView contentDesc;

    @BindView(R.id.cardVoice) public View cardVoice;
    @BindView(R.id.tvDuration) public TextView tvDuration;

    @BindView(R.id.listImage) public ListMainImageView listImage;
    @BindView(R.id.clickView) public View clickView;

    public ViewHolder(View view, ItemAdapter<?> adapter, boolean sticky) {
      super(view, adapter, sticky);
    }
  }
}
