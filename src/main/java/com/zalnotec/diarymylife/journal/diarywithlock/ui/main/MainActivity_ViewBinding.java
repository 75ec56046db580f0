/*
 * Connects MainActivity to its layout. The constructor looks up five views by id and stores them
 * in the activity's fields. It then finds eleven drawer buttons and gives each one a debouncing
 * click listener that forwards to onClicks. The button views are kept in fields so that unbind can
 * detach their listeners. unbind may run once per binding; it nulls the activity's view fields and
 * clears every listener and reference the constructor set.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and the check at the top of unbind relies on that.
   */
  public MainActivity target;

  public View buttonCalendarView;

  public View buttonReportView;

  public View buttonAddView;

  public View buttonTagsView;

  public View buttonStaredView;

  public View buttonSettingsView;

  public View buttonLockView;

  public View buttonThemeView;

  public View buttonExportView;

  public View buttonBackupView;

  public View buttonUpgradeProView;

  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view
   * has the wrong type. A layout missing any of these ids therefore fails here at construction
   * rather than later on a click. The quoted descriptions only label the failing field or method
   * in that error.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // emptyView is declared as a plain View, so it needs no cast.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonCalendar, "method 'onClicks'");
    buttonCalendarView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, across all such listeners. A quick double tap therefore opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReport, "method 'onClicks'");
    buttonReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAdd, "method 'onClicks'");
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTags, "method 'onClicks'");
    buttonTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStared, "method 'onClicks'");
    buttonStaredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSettings, "method 'onClicks'");
    buttonSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLock, "method 'onClicks'");
    buttonLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTheme, "method 'onClicks'");
    buttonThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonExport, "method 'onClicks'");
    buttonExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBackup, "method 'onClicks'");
    buttonBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUpgradePro, "method 'onClicks'");
    buttonUpgradeProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null and must not be used.
    target.toolbar = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.emptyView = null;
    target.tvVersion = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    buttonCalendarView.setOnClickListener(null);
    buttonCalendarView = null;
    buttonReportView.setOnClickListener(null);
    buttonReportView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    buttonTagsView.setOnClickListener(null);
    buttonTagsView = null;
    buttonStaredView.setOnClickListener(null);
    buttonStaredView = null;
    buttonSettingsView.setOnClickListener(null);
    buttonSettingsView = null;
    buttonLockView.setOnClickListener(null);
    buttonLockView = null;
    buttonThemeView.setOnClickListener(null);
    buttonThemeView = null;
    buttonExportView.setOnClickListener(null);
    buttonExportView = null;
    buttonBackupView.setOnClickListener(null);
    buttonBackupView = null;
    buttonUpgradeProView.setOnClickListener(null);
    buttonUpgradeProView = null;
  }
}
