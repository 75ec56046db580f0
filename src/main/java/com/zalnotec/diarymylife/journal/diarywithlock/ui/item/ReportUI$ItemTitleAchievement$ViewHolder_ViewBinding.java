/*
 * Attaches the title text and divider view of an achievement-section header to
 * ReportUI$ItemTitleAchievement.ViewHolder, and detaches them in unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ReportUI$ItemTitleAchievement$ViewHolder_ViewBinding implements Unbinder {
  public ReportUI$ItemTitleAchievement.ViewHolder target;

  public ReportUI$ItemTitleAchievement$ViewHolder_ViewBinding(ReportUI$ItemTitleAchievement.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
    // The divider stays a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.vLine, "field 'line'");
  }

  @Override
  public void unbind() {
    ReportUI$ItemTitleAchievement.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.line = null;
  }
}
