/*
 * Attaches a quote row holder's quote and author text views from the row view and releases them on
 * unbind. Both are optional lookups, so a layout lacking an id yields null for that field rather
 * than an exception.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class QuoteUI$Item$ViewHolder_ViewBinding implements Unbinder {
  public QuoteUI$Item.ViewHolder target;

  public QuoteUI$Item$ViewHolder_ViewBinding(QuoteUI$Item.ViewHolder target, View source) {
    this.target = target;

    target.tvQuote = Utils.castView(Utils.findOptionalViewAsType(source, R.id.tvQuote, "field 'tvQuote'", View.class), R.id.tvQuote, "field 'tvQuote'", TextView.class);
    target.tvAuthor = Utils.castView(Utils.findOptionalViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", View.class), R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    QuoteUI$Item.ViewHolder target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuote = null;
    target.tvAuthor = null;
  }
}
