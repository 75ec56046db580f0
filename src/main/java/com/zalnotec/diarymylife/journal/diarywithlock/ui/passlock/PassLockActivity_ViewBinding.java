/*
 * Binds PassLockActivity's views from the inflated layout into the activity's fields and sends
 * clicks on its four tappable rows to onViewClicked. It keeps its own references to those rows so
 * that unbind can detach their listeners. The constructor has to run before the activity reads any
 * bound field, and unbind can run only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassLockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public PassLockActivity target;

  public View buttonSetPasswordView;

  public View buttonSetQuestionView;

  public View buttonFingerprintEnableView;

  /**
   * buttonEnable has no field in the activity, so this reference is the only handle for clearing
   * its listener.
   */
  public View buttonEnableView;

  public PassLockActivity_ViewBinding(final PassLockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout and names the field in its
    // message, and castView then checks the view's type.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swPlockEnable = Utils.castView(Utils.findRequiredView(source, R.id.swPlockEnable, "field 'swPlockEnable'"), R.id.swPlockEnable, "field 'swPlockEnable'", SwitchCompat.class);
    target.swFingerprintEnable = Utils.castView(Utils.findRequiredView(source, R.id.swFingerprintEnable, "field 'swFingerprintEnable'"), R.id.swFingerprintEnable, "field 'swFingerprintEnable'", SwitchCompat.class);
    // A view that is both a field and a click target is stored twice, once in the activity and
    // once here.
    view = Utils.findRequiredView(source, R.id.buttonSetPassword, "field 'buttonSetPassword' and method 'onViewClicked'");
    target.buttonSetPassword = view;
    buttonSetPasswordView = view;
    // DebouncingOnClickListener drops repeat clicks fired in quick succession, so a double tap
    // doesn't start two passcode screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSetQuestion, "field 'buttonSetQuestion' and method 'onViewClicked'");
    target.buttonSetQuestion = view;
    buttonSetQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFingerprintEnable, "field 'buttonFingerprintEnable' and method 'onViewClicked'");
    target.buttonFingerprintEnable = view;
    buttonFingerprintEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // buttonEnable is bound only for its click.
    view = Utils.findRequiredView(source, R.id.buttonEnable, "method 'onViewClicked'");
    buttonEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    PassLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.toolbar = null;
    target.swPlockEnable = null;
    target.swFingerprintEnable = null;
    target.buttonSetPassword = null;
    target.buttonSetQuestion = null;
    target.buttonFingerprintEnable = null;

    // The listeners are removed before the references are dropped because each anonymous listener
    // captures target.
    buttonSetPasswordView.setOnClickListener(null);
    buttonSetPasswordView = null;
    buttonSetQuestionView.setOnClickListener(null);
    buttonSetQuestionView = null;
    buttonFingerprintEnableView.setOnClickListener(null);
    buttonFingerprintEnableView = null;
    buttonEnableView.setOnClickListener(null);
    buttonEnableView = null;
  }
}
