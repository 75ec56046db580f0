/*
 * Binds SyncActivity's views from an inflated layout and routes clicks on the four action views to
 * onViewClicked. Each clickable view is also kept in a field of this binder, so unbind can detach
 * its click listener after the activity's fields have been cleared. Views are looked up in
 * statement order. A missing id or a wrong type aborts the constructor, with the id and field
 * named in the message.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.sync;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.google.android.material.button.MaterialButton;

public class SyncActivity_ViewBinding implements Unbinder {
  public SyncActivity target;

  /**
   * Raw references kept only for unbind; the activity's own fields are nulled first, so these are
   * the only way back to the listeners.
   */
  public View buttonActionView;
  public View buttonBackupView;
  public View buttonAutoSyncView;
  public View buttonRestoreDataView;

  public SyncActivity_ViewBinding(final SyncActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageAvatar = Utils.castView(Utils.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar'"), R.id.imageAvatar, "field 'imageAvatar'", AppCompatImageView.class);
    target.tvAccount = Utils.castView(Utils.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'"), R.id.tvAccount, "field 'tvAccount'", TextView.class);
    // The description names both the field and the method, so the error for a missing view shows
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.buttonAction, "field 'buttonAction' and method 'onViewClicked'");
    target.buttonAction = Utils.castView(view, R.id.buttonAction, "field 'buttonAction'", MaterialButton.class);
    buttonActionView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onViewClicked once. Passing the clicked view on lets the switch in onViewClicked tell
    // the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLastBackup = Utils.castView(Utils.findRequiredView(source, R.id.tvLastBackup, "field 'tvLastBackup'"), R.id.tvLastBackup, "field 'tvLastBackup'", TextView.class);
    target.swEnableAutoSync = Utils.castView(Utils.findRequiredView(source, R.id.swEnableAutoSync, "field 'swEnableAutoSync'"), R.id.swEnableAutoSync, "field 'swEnableAutoSync'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.buttonBackup, "field 'buttonBackup' and method 'onViewClicked'");
    // Bound as a plain View, so no cast is needed; the activity only enables and disables it and
    // reads its id.
    target.buttonBackup = view;
    buttonBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAutoSync, "field 'buttonAutoSync' and method 'onViewClicked'");
    target.buttonAutoSync = view;
    buttonAutoSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRestoreData, "field 'buttonRestoreData' and method 'onViewClicked'");
    target.buttonRestoreData = view;
    buttonRestoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardAvatar = Utils.castView(Utils.findRequiredView(source, R.id.cardAvatar, "field 'cardAvatar'"), R.id.cardAvatar, "field 'cardAvatar'", CardView.class);
    target.tvAvatarName = Utils.castView(Utils.findRequiredView(source, R.id.tvAvatarName, "field 'tvAvatarName'"), R.id.tvAvatarName, "field 'tvAvatarName'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageAvatar = null;
    target.tvAccount = null;
    target.buttonAction = null;
    target.tvLastBackup = null;
    target.swEnableAutoSync = null;
    target.buttonBackup = null;
    target.buttonAutoSync = null;
    target.buttonRestoreData = null;
    target.cardAvatar = null;
    target.tvAvatarName = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from firing
    // after the activity's views are released.
    buttonActionView.setOnClickListener(null);
    buttonActionView = null;
    buttonBackupView.setOnClickListener(null);
    buttonBackupView = null;
    buttonAutoSyncView.setOnClickListener(null);
    buttonAutoSyncView = null;
    buttonRestoreDataView.setOnClickListener(null);
    buttonRestoreDataView = null;
  }
}
