/*
 * Links the title and count labels of a tag-list row to TagUI$TagItem.ViewHolder and releases them
 * in unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class TagUI$TagItem$ViewHolder_ViewBinding implements Unbinder {
  public TagUI$TagItem.ViewHolder target;

  public TagUI$TagItem$ViewHolder_ViewBinding(TagUI$TagItem.ViewHolder target, View source) {
    this.target = target;

    // Both lookups use the ids named in the ViewHolder's @BindView annotations; a missing or
    // wrongly typed view fails here, at construction.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TagUI$TagItem.ViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
  }
}
