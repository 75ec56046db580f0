/*
 * Routes the PDF, text and external buttons of an ExportDialog to its onViewClicked, passing the
 * clicked view so the dialog can tell the buttons apart by id. No views are stored on the dialog
 * itself. The three references kept here exist so that unbind can remove each listener.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ExportDialog_ViewBinding implements Unbinder {
  public ExportDialog target;

  public View viewButtonPdf;

  public View viewButtonTxt;

  public View viewButtonExternal;

  public ExportDialog_ViewBinding(ExportDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id, so the layout must contain all three buttons.
    view = Utils.findRequiredView(source, R.id.buttonPdf, "method 'onViewClicked'");
    viewButtonPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTxt, "method 'onViewClicked'");
    viewButtonTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonExternal, "method 'onViewClicked'");
    viewButtonExternal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and nulled directly, since there are no dialog fields to clear; a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonPdf.setOnClickListener(null);
    viewButtonPdf = null;
    viewButtonTxt.setOnClickListener(null);
    viewButtonTxt = null;
    viewButtonExternal.setOnClickListener(null);
    viewButtonExternal = null;
  }
}
