/*
 * A ButterKnife binder for ActionTagDialog. The constructor finds the edit and delete buttons in
 * the inflated view and routes their clicks to target.onViewClicked. unbind detaches the listeners
 * and drops the references, and a second unbind throws.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ActionTagDialog_ViewBinding implements Unbinder {
  public ActionTagDialog target;

  public View editButton;

  public View deleteButton;

  public ActionTagDialog_ViewBinding(final ActionTagDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the bound method, if the layout has no view with this id.
    // The layout and this binder must therefore keep the same ids.
    editButton = Utils.findRequiredView(source, R.id.buttonEdit, "method 'onViewClicked'");
    view = editButton;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    deleteButton = Utils.findRequiredView(source, R.id.buttonDelete, "method 'onViewClicked'");
    view = deleteButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    editButton.setOnClickListener(null);
    editButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
