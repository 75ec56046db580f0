/*
 * Looks up the format dialog's views in the inflated layout, stores them in the dialog's fields,
 * and routes clicks on eight buttons to the dialog's single onViewClicked handler. The constructor
 * does all of the binding at once, and unbind reverses it and may run only once. Each clickable
 * view is also kept in a field of this class so that unbind can detach its listener. That includes
 * Cancel and Confirm, which have no field on the dialog.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormatTextDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null and uses that to
   * reject a second call.
   */
  public FormatTextDialog target;

  public View buttonLeftView;

  public View buttonCenterView;

  public View buttonRightView;

  public View buttonBoldView;

  public View buttonItalicView;

  public View buttonUnderlineView;

  public View buttonCancelView;

  public View buttonConfirmView;

  /**
   * Every lookup goes through findRequiredView, which throws if the id is absent from source, so a
   * layout missing any of these ids fails here rather than at first click. castView also throws if
   * recyclerViewColors or recyclerViewFonts is not a RecyclerView. The description strings only
   * feed those error messages.
   */
  public FormatTextDialog_ViewBinding(final FormatTextDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonLeft, "field 'buttonLeft' and method 'onViewClicked'");
    target.buttonLeft = view;
    buttonLeftView = view;
    // The listener captures the constructor's target parameter, not this.target, so clearing
    // this.target in unbind does not detach it and unbind must reset the listener itself.
    // DebouncingOnClickListener suppresses a further click that arrives right after one it has
    // just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight buttons call the same handler, so the dialog can tell them apart only through
        // the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCenter, "field 'buttonCenter' and method 'onViewClicked'");
    target.buttonCenter = view;
    buttonCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRight, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = view;
    buttonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBold, "field 'buttonBold' and method 'onViewClicked'");
    target.buttonBold = view;
    buttonBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonItalic, "field 'buttonItalic' and method 'onViewClicked'");
    target.buttonItalic = view;
    buttonItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUnderline, "field 'buttonUnderline' and method 'onViewClicked'");
    target.buttonUnderline = view;
    buttonUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // progress gets no click listener, so unbind only clears the field and has no view of its own
    // to reset.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.recyclerViewColors = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewColors, "field 'recyclerViewColors'"), R.id.recyclerViewColors, "field 'recyclerViewColors'", RecyclerView.class);
    target.recyclerViewFonts = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewFonts, "field 'recyclerViewFonts'"), R.id.recyclerViewFonts, "field 'recyclerViewFonts'", RecyclerView.class);
    // Cancel and Confirm bind a handler but no field, so their views are held only here, where
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onViewClicked'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    final FormatTextDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above even if a later step fails.
    this.target = null;

    target.buttonLeft = null;
    target.buttonCenter = null;
    target.buttonRight = null;
    target.buttonBold = null;
    target.buttonItalic = null;
    target.buttonUnderline = null;
    target.progress = null;
    target.recyclerViewColors = null;
    target.recyclerViewFonts = null;

    // Resetting each listener drops the closure's reference to the dialog, so the view hierarchy
    // no longer keeps the dialog reachable.
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
    buttonCenterView.setOnClickListener(null);
    buttonCenterView = null;
    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
    buttonBoldView.setOnClickListener(null);
    buttonBoldView = null;
    buttonItalicView.setOnClickListener(null);
    buttonItalicView = null;
    buttonUnderlineView.setOnClickListener(null);
    buttonUnderlineView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
