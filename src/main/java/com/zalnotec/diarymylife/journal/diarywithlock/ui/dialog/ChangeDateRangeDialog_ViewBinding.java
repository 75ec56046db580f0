/*
 * A binder for ChangeDateRangeDialog. It injects the RecyclerView into the dialog and sends
 * debounced cancel clicks to target.onViewClicked. unbind clears the field and the listener, and
 * throws if it runs twice.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ChangeDateRangeDialog_ViewBinding implements Unbinder {
  public ChangeDateRangeDialog target;

  public View cancelButton;

  public ChangeDateRangeDialog_ViewBinding(final ChangeDateRangeDialog target, View source) {
    this.target = target;

    View view;
    // onInit calls setAdapter on this field, so the binding must be in place before onInit runs.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    cancelButton = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    view = cancelButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before recyclerView is nulled through
    // it.
    ChangeDateRangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
