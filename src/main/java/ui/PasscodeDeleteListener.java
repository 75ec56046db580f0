/*
 * Click listener that removes the last child of the passcode view's k on each click, and does
 * nothing when k has no children.
 */
package ui;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

public class PasscodeDeleteListener implements View.OnClickListener {

  public final PasscodeView view;

  public PasscodeDeleteListener(PasscodeView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    if (view.k.getChildCount() > 0) {
      view.k.removeViewAt(view.k.getChildCount() - 1);
    }
  }
}
