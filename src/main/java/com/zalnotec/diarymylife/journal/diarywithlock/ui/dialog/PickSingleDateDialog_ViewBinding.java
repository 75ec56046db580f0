/*
 * Binds the date dialog's calendar view and its Cancel and Save buttons to the inflated layout,
 * with both clicks going to onViewClicked. unbind clears the field and the listeners and may run
 * only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.marcohc.robotocalendar.RobotoCalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickSingleDateDialog_ViewBinding implements Unbinder {
  public PickSingleDateDialog target;

  public View cancelButtonView;

  public View saveButtonView;

  public PickSingleDateDialog_ViewBinding(final PickSingleDateDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RobotoCalendarView, so layout mismatches
    // surface at bind time.
    target.calendarView = Utils.castView(Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", RobotoCalendarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener captures the constructor's target, so only resetting the listener in
    // unbind removes that reference.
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
    final PickSingleDateDialog target = this.target;
    // A repeated unbind throws here.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

    // The listeners are reset after the dialog field is cleared, leaving no path from these views
    // back to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
