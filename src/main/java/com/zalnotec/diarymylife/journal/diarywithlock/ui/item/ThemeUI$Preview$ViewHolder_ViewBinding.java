/*
 * Resolves sixteen views of a themed screen mock-up from a root view and assigns each to the
 * matching field of a Preview ViewHolder. unbind sets those same sixteen fields back to null.
 * Every lookup is both required and type-checked. A layout that lacks an id, or declares it with
 * an incompatible view class, makes construction throw with a message naming the field. The holder
 * is kept in target only so that unbind can reach it.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ThemeUI$Preview$ViewHolder_ViewBinding implements Unbinder {
  public ThemeUI$Preview.ViewHolder target;

  /**
   * target is stored before any lookup. If a later lookup throws, the fields assigned before it
   * stay set on the holder.
   */
  public ThemeUI$Preview$ViewHolder_ViewBinding(ThemeUI$Preview.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView searches source by id and castView checks the class. The quoted field
    // description is used only when building the error message.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.card2 = Utils.castView(Utils.findRequiredView(source, R.id.card2, "field 'card2'"), R.id.card2, "field 'card2'", CardView.class);
    target.imageStar = Utils.castView(Utils.findRequiredView(source, R.id.imageStar, "field 'imageStar'"), R.id.imageStar, "field 'imageStar'", ImageView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'", TextView.class);
    target.contentTitle = Utils.castView(Utils.findRequiredView(source, R.id.contentTitle, "field 'contentTitle'"), R.id.contentTitle, "field 'contentTitle'", TextView.class);
    target.contentDesc = Utils.castView(Utils.findRequiredView(source, R.id.contentDesc, "field 'contentDesc'"), R.id.contentDesc, "field 'contentDesc'", TextView.class);
    // MoodView is this app's own view class, so the layout must declare that class, or a subclass,
    // for the cast to pass.
    target.moodView = Utils.castView(Utils.findRequiredView(source, R.id.moodView, "field 'moodView'"), R.id.moodView, "field 'moodView'", MoodView.class);
    target.cardVoice = Utils.castView(Utils.findRequiredView(source, R.id.cardVoice, "field 'cardVoice'"), R.id.cardVoice, "field 'cardVoice'", CardView.class);
    target.imageVoice = Utils.castView(Utils.findRequiredView(source, R.id.imageVoice, "field 'imageVoice'"), R.id.imageVoice, "field 'imageVoice'", ImageView.class);
    target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.iconBottom = Utils.castView(Utils.findRequiredView(source, R.id.iconBottom, "field 'iconBottom'"), R.id.iconBottom, "field 'iconBottom'", ImageView.class);
    target.textBottom = Utils.castView(Utils.findRequiredView(source, R.id.textBottom, "field 'textBottom'"), R.id.textBottom, "field 'textBottom'", TextView.class);
    target.iconBottom2 = Utils.castView(Utils.findRequiredView(source, R.id.iconBottom2, "field 'iconBottom2'"), R.id.iconBottom2, "field 'iconBottom2'", ImageView.class);
    target.textBottom2 = Utils.castView(Utils.findRequiredView(source, R.id.textBottom2, "field 'textBottom2'"), R.id.textBottom2, "field 'textBottom2'", TextView.class);
    // The cast to FloatingActionButton is what lets Preview set the background tint and read the
    // icon drawable later.
    target.buttonAdd = Utils.castView(Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd'"), R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ThemeUI$Preview.ViewHolder target = this.target;
    // Clearing target before nulling the fields means a repeated unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference held by the holder. This list mirrors the sixteen constructor
    // assignments, so a field added there needs a matching line here.
    target.toolbar = null;
    target.card = null;
    target.card2 = null;
    target.imageStar = null;
    target.tvDate = null;
    target.contentTitle = null;
    target.contentDesc = null;
    target.moodView = null;
    target.cardVoice = null;
    target.imageVoice = null;
    target.tvDuration = null;
    target.iconBottom = null;
    target.textBottom = null;
    target.iconBottom2 = null;
    target.textBottom2 = null;
    target.buttonAdd = null;
  }
}
