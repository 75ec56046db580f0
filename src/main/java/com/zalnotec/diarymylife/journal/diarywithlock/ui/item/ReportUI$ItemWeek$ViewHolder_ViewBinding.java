/*
 * Wires the count and day labels of a week cell to ReportUI$ItemWeek.ViewHolder and releases them
 * in unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ReportUI$ItemWeek$ViewHolder_ViewBinding implements Unbinder {
  public ReportUI$ItemWeek.ViewHolder target;

  public ReportUI$ItemWeek$ViewHolder_ViewBinding(ReportUI$ItemWeek.ViewHolder target, View source) {
    this.target = target;

    // Fails with ButterKnife's error naming 'tvCount' when the layout lacks that id or the view
    // there is not a TextView.
    target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDay = Utils.castView(Utils.findRequiredView(source, R.id.tvDay, "field 'tvDay'"), R.id.tvDay, "field 'tvDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportUI$ItemWeek.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.tvCount = null;
    target.tvDay = null;
  }
}
