/*
 * Connects the two views of an achievement row to ReportUI$ItemAchievement.ViewHolder and detaches
 * them later. The constructor looks up each view by id in source and casts it to its field type.
 * unbind clears its own reference first and then nulls the holder's fields.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ReportUI$ItemAchievement$ViewHolder_ViewBinding implements Unbinder {
  public ReportUI$ItemAchievement.ViewHolder target;

  public ReportUI$ItemAchievement$ViewHolder_ViewBinding(ReportUI$ItemAchievement.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails if the id is absent or the view has another type, and
    // the quoted string names the field in that error.
    target.imageIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageIcon, "field 'imageIcon'"), R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportUI$ItemAchievement.ViewHolder target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.text = null;
  }
}
