package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import bindutils.ClickListener;
import bindutils.ViewFinder;

/**
 * Binds the title and message text views and sends buttonCancel and buttonForgot clicks to
 * onViewClicked, which switches on these same ids.
 */
public class LockPasscodeInputDialog_ViewBinding implements Unbinder {
  public LockPasscodeInputDialog target;

  /**
   * Kept only so unbind can clear the listeners. The dialog holds no field for these buttons.
   */
  public View cancelButtonView;

  public View forgotButtonView;

  public LockPasscodeInputDialog_ViewBinding(final LockPasscodeInputDialog target, View source) {
    this.target = target;

    // Both ids must exist in the layout and belong to TextView instances, or binding fails here.
    target.tvTitle = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.ViewIds.tvTitle, "field 'tvTitle'"), R.ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.ViewIds.tvMessage, "field 'tvMessage'"), R.ViewIds.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.ViewIds.buttonCancel, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.buttonForgot, "method 'onViewClicked'");
    forgotButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    final LockPasscodeInputDialog target = this.target;
    // unbind may run only once. The target reference is dropped right after this check, so a
    // repeated call throws.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    forgotButtonView.setOnClickListener(null);
    forgotButtonView = null;
  }
}
