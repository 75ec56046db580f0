/*
 * Connects the title text and check box of a tag-selection row to
 * TagUI$SelectTagHolder.ViewHolder, and clears them in unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class TagUI$SelectTagHolder$ViewHolder_ViewBinding implements Unbinder {
  public TagUI$SelectTagHolder.ViewHolder target;

  public TagUI$SelectTagHolder$ViewHolder_ViewBinding(TagUI$SelectTagHolder.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout id is checkbox while the field is checkBox; the quoted string uses the field name
    // so the error message points at the holder field.
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TagUI$SelectTagHolder.ViewHolder target = this.target;
    // Each binding can be unbound once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkBox = null;
  }
}
