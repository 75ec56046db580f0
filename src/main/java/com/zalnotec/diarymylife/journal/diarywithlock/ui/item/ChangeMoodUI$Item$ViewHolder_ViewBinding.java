/*
 * Binds a ChangeMoodUI$Item.ViewHolder to its row view in the ButterKnife Unbinder pattern. It
 * fills in the title, checkbox and premium marker, plus an array of ten MoodView instances taken
 * from moodView1 through moodView10 in that order. unbind nulls those fields and may be called
 * only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import butterknife.internal.Utils;

public class ChangeMoodUI$Item$ViewHolder_ViewBinding implements Unbinder {
  public ChangeMoodUI$Item.ViewHolder target;

  public ChangeMoodUI$Item$ViewHolder_ViewBinding(ChangeMoodUI$Item.ViewHolder initTarget, View initView) {
    target = initTarget;

    initTarget.tvTitle = Utils.castView(Utils.findRequiredView(initView, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'",
        TextView.class);
    initTarget.chk = Utils.castView(Utils.findRequiredView(initView, R.id.chk, "field 'chk'"), R.id.chk, "field 'chk'",
        CheckBox.class);
    // imagePremium is declared as a plain View, so no cast step is needed.
    initTarget.imagePremium = Utils.findRequiredView(initView, R.id.imagePremium, "field 'imagePremium'");
    // The array order follows the ids from moodView1 to moodView10, and bindViewHolder indexes it
    // by Mood ordinal, so reordering these entries changes which image lands in which slot. Every
    // lookup is required and throws if missing, so none is null and the filtered array keeps all
    // ten entries.
    initTarget.moodViews = Utils.arrayFilteringNull(new MoodView[]{Utils.castView(Utils.findRequiredView(initView, R.id.moodView1, "field 'moodViews'"), R.id.moodView1, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView2, "field 'moodViews'"), R.id.moodView2, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView3, "field 'moodViews'"), R.id.moodView3, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView4, "field 'moodViews'"), R.id.moodView4, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView5, "field 'moodViews'"), R.id.moodView5, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView6, "field 'moodViews'"), R.id.moodView6, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView7, "field 'moodViews'"), R.id.moodView7, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView8, "field 'moodViews'"), R.id.moodView8, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView9, "field 'moodViews'"), R.id.moodView9, "field 'moodViews'", MoodView.class),Utils.castView(Utils.findRequiredView(initView, R.id.moodView10, "field 'moodViews'"), R.id.moodView10, "field 'moodViews'", MoodView.class)});
  }

  @Override
  public void unbind() {
    ChangeMoodUI$Item.ViewHolder initTarget = target;
    // Throws on a second unbind, because the first one set target to null.
    if (initTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    initTarget.tvTitle = null;
    initTarget.chk = null;
    initTarget.imagePremium = null;
    initTarget.moodViews = null;
  }
}
