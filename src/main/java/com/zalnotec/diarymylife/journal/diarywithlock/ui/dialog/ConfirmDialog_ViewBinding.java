/*
 * Binds a ConfirmDialog to its layout. The title and message text views are stored on the dialog.
 * The cancel and confirm buttons are stored as TextViews and also forward clicks, with the clicked
 * view, to onViewClicked. unbind clears all four fields and both listeners, and it refuses a
 * second call.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog target;

  public View viewButtonCancel;

  public View viewButtonConfirm;

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // One found view is cast for the typed field and also kept uncast in viewButtonCancel, which
    // unbind uses to clear the listener.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", TextView.class);
    viewButtonCancel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap does not call onCancel or onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", TextView.class);
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.buttonCancel = null;
    target.buttonConfirm = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
