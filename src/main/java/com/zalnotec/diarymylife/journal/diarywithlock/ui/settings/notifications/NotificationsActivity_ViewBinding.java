/*
 * Binds NotificationsActivity's six view fields and routes three buttons to its onViewClicked
 * method through debouncing listeners. Each button is kept in a field so unbind can detach its
 * listener. The ids wired here decide which cases of onViewClicked's switch can ever run. unbind
 * nulls everything and throws if it is called a second time.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  public NotificationsActivity target;

  /**
   * This field and the two that follow are kept only so unbind can remove the listener from each
   * button.
   */
  public View viewPin;

  public View viewDailyReminder;

  public View viewChangeTime;

  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and type-checked, so a layout lacking one of these ids, or holding
    // a different view class, fails when the binding is created.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swPin = Utils.castView(Utils.findRequiredView(source, R.id.swPin, "field 'swPin'"), R.id.swPin, "field 'swPin'", SwitchCompat.class);
    target.swDailyNotification = Utils.castView(Utils.findRequiredView(source, R.id.swDailyNotification, "field 'swDailyNotification'"), R.id.swDailyNotification, "field 'swDailyNotification'", SwitchCompat.class);
    target.tvReminderTime = Utils.castView(Utils.findRequiredView(source, R.id.tvReminderTime, "field 'tvReminderTime'"), R.id.tvReminderTime, "field 'tvReminderTime'", TextView.class);
    target.adsGroup = Utils.castView(Utils.findRequiredView(source, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
    target.adsContainer = Utils.castView(Utils.findRequiredView(source, R.id.adsContainer, "field 'adsContainer'"), R.id.adsContainer, "field 'adsContainer'", FrameLayout.class);
    // The three buttons share one handler, and onViewClicked tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.buttonPin, "method 'onViewClicked'");
    viewPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDailyReminder, "method 'onViewClicked'");
    viewDailyReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonChangeTime, "method 'onViewClicked'");
    viewChangeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the fields below can still be
    // cleared; a null target means unbind already ran.
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swPin = null;
    target.swDailyNotification = null;
    target.tvReminderTime = null;
    target.adsGroup = null;
    target.adsContainer = null;

    // The listeners capture target, so they are removed before the references are dropped, leaving
    // no view holding the activity.
    viewPin.setOnClickListener(null);
    viewPin = null;
    viewDailyReminder.setOnClickListener(null);
    viewDailyReminder = null;
    viewChangeTime.setOnClickListener(null);
    viewChangeTime = null;
  }
}
