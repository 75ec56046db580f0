/*
 * Binds the time dialog's TimePicker and its Cancel and Save buttons to the inflated layout, with
 * both clicks going to onViewClicked. unbind clears them and may run only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickTimeDialog_ViewBinding implements Unbinder {
  public PickTimeDialog target;

  public View cancelButtonView;

  public View saveButtonView;

  public PickTimeDialog_ViewBinding(final PickTimeDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TimePicker, so a mismatched layout fails
    // when binding.
    target.timePicker = Utils.castView(Utils.findRequiredView(source, R.id.timePicker, "field 'timePicker'"), R.id.timePicker, "field 'timePicker'", TimePicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    cancelButtonView = view;
    // The listener holds the constructor's target directly, so unbind must reset it to release the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSave, "method 'onViewClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    final PickTimeDialog target = this.target;
    // A second unbind throws here.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;

    // Resetting both listeners removes the last references from these buttons to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
