/*
 * A binder for ChangeSizeBrushDialog that only injects the progress label and the seek bar; the
 * seek listener is set by the dialog in onViewReady, not here. unbind nulls both fields and throws
 * if it is repeated.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ChangeSizeBrushDialog_ViewBinding implements Unbinder {
  public ChangeSizeBrushDialog target;

  public ChangeSizeBrushDialog_ViewBinding(ChangeSizeBrushDialog target, View source) {
    this.target = target;

    // castView throws if these ids point at widgets other than a TextView and a SeekBar.
    target.tvProgress = Utils.castView(Utils.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'"), R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.skProgress = Utils.castView(Utils.findRequiredView(source, R.id.skProgress, "field 'skProgress'"), R.id.skProgress, "field 'skProgress'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before the dialog's fields are nulled
    // through it.
    ChangeSizeBrushDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
    target.skProgress = null;
  }
}
