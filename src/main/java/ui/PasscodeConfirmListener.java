/*
 * Click listener that forwards each click, whatever view was clicked, to the passcode view's c
 * method.
 */
package ui;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

public class PasscodeConfirmListener implements View.OnClickListener {
  public final PasscodeView view;

  public PasscodeConfirmListener(PasscodeView view) {

    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.c();
  }
}
