/*
 * Binds the single RadioButton rd of an ExportUI$DateRangeItem.ViewHolder to its row view. unbind
 * clears it and throws IllegalStateException if called a second time.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class ExportUI$DateRangeItem$ViewHolder_ViewBinding implements Unbinder {
  public ExportUI$DateRangeItem.ViewHolder target;

  public ExportUI$DateRangeItem$ViewHolder_ViewBinding(ExportUI$DateRangeItem.ViewHolder initTarget, View initView) {
    target = initTarget;

    initTarget.rd = Utils.castView(Utils.findRequiredView(initView, R.id.rd, "field 'rd'"), R.id.rd, "field 'rd'",
        RadioButton.class);
  }

  @Override
  public void unbind() {
    ExportUI$DateRangeItem.ViewHolder initTarget = target;
    if (initTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    initTarget.rd = null;
  }
}
