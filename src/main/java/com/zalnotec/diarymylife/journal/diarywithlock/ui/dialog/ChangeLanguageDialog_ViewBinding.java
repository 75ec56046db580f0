/*
 * A binder for ChangeLanguageDialog. It injects the RecyclerView and sends debounced clicks from
 * the cancel and save buttons to target.onViewClicked. That method's switch handles only save, but
 * it dismisses the dialog for both buttons. unbind nulls the field, detaches both listeners and
 * throws if the bindings were already cleared.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ChangeLanguageDialog_ViewBinding implements Unbinder {
  public ChangeLanguageDialog target;

  public View cancelButton;

  public View saveButton;

  public ChangeLanguageDialog_ViewBinding(final ChangeLanguageDialog target, View source) {
    this.target = target;

    View view;
    // castView throws unless the view with this id is a RecyclerView. onInit later sets the
    // adapter on it.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    cancelButton = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    view = cancelButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button is looked up the same way as cancel. A missing id fails here, during
    // binding, rather than on the first click.
    saveButton = Utils.findRequiredView(source, R.id.buttonSave, "method 'onViewClicked'");
    view = saveButton;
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
    ChangeLanguageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
