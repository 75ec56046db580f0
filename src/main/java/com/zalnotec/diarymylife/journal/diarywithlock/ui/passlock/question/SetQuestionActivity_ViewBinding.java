/*
 * Links SetQuestionActivity's annotated fields to the views of its inflated layout, sends taps on
 * the save button to onSaveClicked, and undoes both in unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.question;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.google.android.material.button.MaterialButton;

public class SetQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as already cleared.
   */
  public SetQuestionActivity target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  public View buttonSaveView;

  public SetQuestionActivity_ViewBinding(final SetQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // of another type, so a layout mismatch fails at bind time instead of later.
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinnerQuestion, "field 'spinner'"), R.id.spinnerQuestion, "field 'spinner'", Spinner.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.editAnswer = Utils.castView(Utils.findRequiredView(source, R.id.editAnswer, "field 'editAnswer'"), R.id.editAnswer, "field 'editAnswer'", TextView.class);
    // One lookup serves both the field and the click method, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onSaveClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", MaterialButton.class);
    buttonSaveView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run
    // onSaveClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetQuestionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.toolbar = null;
    target.tvMessage = null;
    target.editAnswer = null;
    target.buttonSave = null;

    // Detaching the listener drops the button's reference to the activity through the anonymous
    // listener.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
