/*
 * Binds CalendarActivity's toolbar, list, calendar, progress and empty views, and its ad
 * containers, from the layout. It sends add-button clicks to onAddClicked. A missing ID or wrong
 * view type throws during binding. unbind clears every field, detaches the add listener, and
 * throws if it is called twice.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.marcohc.robotocalendar.RobotoCalendarView;

public class CalendarActivity_ViewBinding implements Unbinder {
  public CalendarActivity target;

  public View addView;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View view) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarView = Utils.castView(Utils.findRequiredView(view, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", RobotoCalendarView.class);
    // progress and emptyView are stored as plain Views, so no type check is made.
    target.progress = Utils.findRequiredView(view, R.id.progress, "field 'progress'");
    target.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
    target.adsGroup = Utils.castView(Utils.findRequiredView(view, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
    target.adsContainer = Utils.castView(Utils.findRequiredView(view, R.id.adsContainer, "field 'adsContainer'"), R.id.adsContainer, "field 'adsContainer'", FrameLayout.class);
    // The add button is bound only for its click; addView is the only reference kept to it.
    View view1 = Utils.findRequiredView(view, R.id.buttonAdd, "method 'onAddClicked'");
    addView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // The target field doubles as the bound flag, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.calendarView = null;
    target.progress = null;
    target.emptyView = null;
    target.adsGroup = null;
    target.adsContainer = null;
    // Removing the listener drops the anonymous class that holds the captured target.
    addView.setOnClickListener(null);
    addView = null;
  }
}
