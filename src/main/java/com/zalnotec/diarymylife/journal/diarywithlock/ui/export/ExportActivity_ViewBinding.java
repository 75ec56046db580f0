/*
 * Binds ExportActivity to its layout through the ButterKnife Unbinder contract. The constructor
 * looks up each required view by id under the given root and casts the typed ones. It stores them
 * on the activity and gives six buttons a DebouncingOnClickListener that forwards to
 * onViewClicked. Its own fields keep references to those six clickable views so unbind can detach
 * their listeners. Four of them, the date range, order and two export buttons, have no field on
 * the activity at all. unbind clears the activity's fields and the listeners and may run only
 * once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  public ExportActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View startDateButton;

  public View endDateButton;

  public View dateRangeButton;

  public View orderButton;

  public View exportTxtButton;

  public View exportPdfButton;

  public ExportActivity_ViewBinding(ExportActivity initTarget, View view) {
    target = initTarget;

    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // expected class; the quoted description is what appears in those error messages.
    initTarget.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    initTarget.tvDateRange = Utils.castView(Utils.findRequiredView(view, R.id.tvDateRange, "field 'tvDateRange'"), R.id.tvDateRange, "field 'tvDateRange'",
        TextView.class);
    // This view serves both a field and a click method, which is why the lookup description names
    // both.
    View currentView = Utils.findRequiredView(view, R.id.buttonStartDate, "field 'buttonStartDate' and method 'onViewClicked'");
    initTarget.buttonStartDate = currentView;
    startDateButton = currentView;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not open two dialogs or start two exports.
    currentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        initTarget.onViewClicked(view);
      }
    });
    initTarget.tvStartDate = Utils.castView(Utils.findRequiredView(view, R.id.tvStartDate, "field 'tvStartDate'"), R.id.tvStartDate, "field 'tvStartDate'",
        TextView.class);
    currentView = Utils.findRequiredView(view, R.id.buttonEndDate, "field 'buttonEndDate' and method 'onViewClicked'");
    initTarget.buttonEndDate = currentView;
    endDateButton = currentView;
    currentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        initTarget.onViewClicked(view);
      }
    });
    initTarget.tvEndDate = Utils.castView(Utils.findRequiredView(view, R.id.tvEndDate, "field 'tvEndDate'"), R.id.tvEndDate, "field 'tvEndDate'",
        TextView.class);
    initTarget.tvOrder = Utils.castView(Utils.findRequiredView(view, R.id.tvOrder, "field 'tvOrder'"), R.id.tvOrder, "field 'tvOrder'",
        TextView.class);
    initTarget.adsGroup = Utils.castView(Utils.findRequiredView(view, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'",
        FrameLayout.class);
    initTarget.adsContainer = Utils.castView(Utils.findRequiredView(view, R.id.adsContainer, "field 'adsContainer'"), R.id.adsContainer, "field 'adsContainer'",
        FrameLayout.class);
    // No activity field exists for this button, so the reference held here is the only one unbind
    // can use to clear its listener.
    currentView = Utils.findRequiredView(view, R.id.buttonDateRange, "method 'onViewClicked'");
    dateRangeButton = currentView;
    currentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        initTarget.onViewClicked(view);
      }
    });
    currentView = Utils.findRequiredView(view, R.id.buttonOrder, "method 'onViewClicked'");
    orderButton = currentView;
    currentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        initTarget.onViewClicked(view);
      }
    });
    currentView = Utils.findRequiredView(view, R.id.buttonExportTxT, "method 'onViewClicked'");
    exportTxtButton = currentView;
    currentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        initTarget.onViewClicked(view);
      }
    });
    currentView = Utils.findRequiredView(view, R.id.buttonExportPDF, "method 'onViewClicked'");
    exportPdfButton = currentView;
    currentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        initTarget.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException because target was nulled by the first.
    ExportActivity initTarget = target;
    if (initTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    initTarget.toolbar = null;
    initTarget.tvDateRange = null;
    initTarget.buttonStartDate = null;
    initTarget.tvStartDate = null;
    initTarget.buttonEndDate = null;
    initTarget.tvEndDate = null;
    initTarget.tvOrder = null;
    initTarget.adsGroup = null;
    initTarget.adsContainer = null;

    // Removing the listeners stops the buttons from calling into the activity after unbind, since
    // each listener holds the activity through initTarget.
    startDateButton.setOnClickListener(null);
    startDateButton = null;
    endDateButton.setOnClickListener(null);
    endDateButton = null;
    dateRangeButton.setOnClickListener(null);
    dateRangeButton = null;
    orderButton.setOnClickListener(null);
    orderButton = null;
    exportTxtButton.setOnClickListener(null);
    exportTxtButton = null;
    exportPdfButton.setOnClickListener(null);
    exportPdfButton = null;
  }
}
