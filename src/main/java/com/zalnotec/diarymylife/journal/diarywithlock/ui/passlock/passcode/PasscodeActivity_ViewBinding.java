/*
 * Binds PasscodeActivity's passcode view and Forgot button from the inflated layout into the
 * activity's fields and routes debounced clicks on the button to onForgotClicked. unbind clears
 * those fields, removes the listener and forgets the activity, and a second call throws
 * IllegalStateException.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode;

import android.view.View;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.hanks.passcodeview.PasscodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasscodeActivity_ViewBinding implements Unbinder {
  public PasscodeActivity target;

  public View buttonForgotView;

  public PasscodeActivity_ViewBinding(final PasscodeActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails here if the id is missing or the view is not a PasscodeView.
    target.passcodeView = Utils.castView(Utils.findRequiredView(source, R.id.passcodeView, "field 'passcodeView'"), R.id.passcodeView, "field 'passcodeView'", PasscodeView.class);
    view = Utils.findRequiredView(source, R.id.buttonForgot, "field 'buttonForgot' and method 'onForgotClicked'");
    target.buttonForgot = view;
    buttonForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onForgotClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasscodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcodeView = null;
    target.buttonForgot = null;

    // The listener captures target, so it is removed before the reference is dropped.
    buttonForgotView.setOnClickListener(null);
    buttonForgotView = null;
  }
}
