/*
 * Binds the mood row holder's single mood view and clears it on unbind; a second unbind throws.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import butterknife.internal.Utils;

public class MoodUI$Item$ViewHolder_ViewBinding implements Unbinder {
  public MoodUI$Item.ViewHolder target;

  public MoodUI$Item$ViewHolder_ViewBinding(MoodUI$Item.ViewHolder target, View source) {
    this.target = target;

    // The field is named imageMood but is filled from the moodView id. The lookup is required, so
    // a layout without that id fails here.
    target.imageMood = Utils.castView(Utils.findRequiredView(source, R.id.moodView, "field 'imageMood'"), R.id.moodView, "field 'imageMood'", MoodView.class);
  }

  @Override
  public void unbind() {
    MoodUI$Item.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMood = null;
  }
}
