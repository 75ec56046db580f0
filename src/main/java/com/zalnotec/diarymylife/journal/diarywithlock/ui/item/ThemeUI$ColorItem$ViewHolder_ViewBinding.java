/*
 * Looks up the three views of a colour swatch row under a given root view and stores them on a
 * ColorItem ViewHolder. unbind later clears those same three fields. Each lookup is required, so a
 * missing id throws an exception at construction.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class ThemeUI$ColorItem$ViewHolder_ViewBinding implements Unbinder {
  public ThemeUI$ColorItem.ViewHolder target;

  public ThemeUI$ColorItem$ViewHolder_ViewBinding(ThemeUI$ColorItem.ViewHolder target,
      View source) {
    this.target = target;

    // castView also checks that the found view is a CardView. The quoted text appears only in the
    // error message.
    target.cardColor = Utils.castView(Utils.findRequiredView(source, R.id.cardColor, "field 'cardColor'"), R.id.cardColor, "field 'cardColor'", CardView.class);
    target.cardChecked = Utils.findRequiredView(source, R.id.cardChecked, "field 'cardChecked'");
    target.imagePremium = Utils.findRequiredView(source, R.id.imagePremium, "field 'imagePremium'");
  }

  @Override
  public void unbind() {
    ThemeUI$ColorItem.ViewHolder target = this.target;
    // The local copy plus clearing target first makes a second unbind call throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardColor = null;
    target.cardChecked = null;
    target.imagePremium = null;
  }
}
