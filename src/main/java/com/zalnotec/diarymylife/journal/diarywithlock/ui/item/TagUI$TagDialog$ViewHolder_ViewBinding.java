/*
 * Binds the single text view of a tag-dialog row to TagUI$TagDialog.ViewHolder and clears it in
 * unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class TagUI$TagDialog$ViewHolder_ViewBinding implements Unbinder {
  public TagUI$TagDialog.ViewHolder target;

  public TagUI$TagDialog$ViewHolder_ViewBinding(TagUI$TagDialog.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.castView(Utils.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TagUI$TagDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.tv = null;
  }
}
