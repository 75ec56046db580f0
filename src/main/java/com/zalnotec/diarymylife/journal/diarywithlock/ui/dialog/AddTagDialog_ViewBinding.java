/*
 * A binder for AddTagDialog. It injects the title TextView and the EditText into the dialog's
 * fields, then sends debounced clicks on cancel and confirm to target.onViewClicked. unbind nulls
 * the injected fields and the button listeners, and throws if the bindings were already cleared.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class AddTagDialog_ViewBinding implements Unbinder {
  public AddTagDialog target;

  public View cancelButton;

  public View confirmButton;

  public AddTagDialog_ViewBinding(final AddTagDialog target, View source) {
    this.target = target;

    View view;
    // castView throws if the found view is not of the expected class. tvTitle must be a TextView
    // and edit an EditText in the layout.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edit = Utils.castView(Utils.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", EditText.class);
    // The two buttons are kept only as listener holders, so unbind can detach them; the dialog
    // itself gets no field for them.
    cancelButton = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    view = cancelButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    confirmButton = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onViewClicked'");
    view = confirmButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before the dialog's fields are nulled
    // through it.
    AddTagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edit = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
