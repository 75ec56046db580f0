/*
 * Long-click listener that removes every child of the passcode view's k when it has any, and
 * returns true so the long click is consumed.
 */
package ui;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

public class PasscodeClearListener implements View.OnLongClickListener {
  public final PasscodeView view;

  public PasscodeClearListener(PasscodeView view) {

    this.view = view;
  }

  @Override
  public boolean onLongClick(View v) {
    if (view.k.getChildCount() > 0) {
      view.k.removeAllViews();
    }

    return true;
  }
}
