/*
 * Connects the lock dialog's two text views and its Cancel and Forgot buttons to the inflated
 * layout and sends both clicks to onViewClicked. unbind undoes this and may run only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LockPasscodeInputDialog_ViewBinding implements Unbinder {
  public LockPasscodeInputDialog target;

  public View cancelButtonView;

  public View forgotButtonView;

  public LockPasscodeInputDialog_ViewBinding(final LockPasscodeInputDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // TextView, so a mismatched layout fails at bind time.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    cancelButtonView = view;
    // Captures the constructor's target, which is why unbind resets the listener instead of
    // relying on this.target being null. Rapid repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonForgot, "method 'onViewClicked'");
    forgotButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    final LockPasscodeInputDialog target = this.target;
    // A repeated unbind throws here.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    // With the listeners reset, the buttons no longer hold a path back to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    forgotButtonView.setOnClickListener(null);
    forgotButtonView = null;
  }
}
