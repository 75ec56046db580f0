/*
 * Fills a language row holder's title text and check mark from the row view, and clears them again
 * on unbind. Both lookups are optional, so a layout lacking either id leaves that field null
 * instead of failing.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class LanguageUI$Item$ViewHolder_ViewBinding implements Unbinder {
  public LanguageUI$Item.ViewHolder target;

  public LanguageUI$Item$ViewHolder_ViewBinding(LanguageUI$Item.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.castView(Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", View.class), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imageChecked = Utils.castView(Utils.findOptionalViewAsType(source, R.id.imageChecked, "field 'imageChecked'", View.class), R.id.imageChecked, "field 'imageChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageUI$Item.ViewHolder target = this.target;
    // The binding can be cleared only once: target is set to null just below, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageChecked = null;
  }
}
