/*
 * Looks up every view of a diary list row, stores each one on the row holder, and drops those
 * references on unbind. Each lookup is required, so a layout missing any of the nine ids fails at
 * bind time with an exception naming the field rather than leaving a null.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ListMainImageView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import butterknife.internal.Utils;

public class MainUI$Item$ViewHolder_ViewBinding implements Unbinder {
  public MainUI$Item.ViewHolder target;

  public MainUI$Item$ViewHolder_ViewBinding(MainUI$Item.ViewHolder target, View source) {
    this.target = target;

    target.imageStar = Utils.castView(Utils.findRequiredView(source, R.id.imageStar, "field 'imageStar'"), R.id.imageStar, "field 'imageStar'", ImageView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'", TextView.class);
    target.contentTitle = Utils.castView(Utils.findRequiredView(source, R.id.contentTitle, "field 'contentTitle'"), R.id.contentTitle, "field 'contentTitle'", TextView.class);
    target.moodView = Utils.castView(Utils.findRequiredView(source, R.id.moodView, "field 'moodView'"), R.id.moodView, "field 'moodView'", MoodView.class);
    target.contentDesc = Utils.castView(Utils.findRequiredView(source, R.id.contentDesc, "field 'contentDesc'"), R.id.contentDesc, "field 'contentDesc'", TextView.class);
    // cardVoice and clickView are typed as plain View, so they skip the cast that the typed fields
    // go through.
    target.cardVoice = Utils.findRequiredView(source, R.id.cardVoice, "field 'cardVoice'");
    target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'", TextView.class);
    // castView checks the found view against the field's type, here the custom image-list view. It
    // fails with the field name if the layout holds another view class.
    target.listImage = Utils.castView(Utils.findRequiredView(source, R.id.listImage, "field 'listImage'"), R.id.listImage, "field 'listImage'", ListMainImageView.class);
    target.clickView = Utils.findRequiredView(source, R.id.clickView, "field 'clickView'");
  }

  @Override
  public void unbind() {
    MainUI$Item.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageStar = null;
    target.tvDate = null;
    target.contentTitle = null;
    target.moodView = null;
    target.contentDesc = null;
    target.cardVoice = null;
    target.tvDuration = null;
    target.listImage = null;
    target.clickView = null;
  }
}
