/*
 * Connects a ChooseColorDialog to its inflated layout. The constructor finds the picker and the
 * confirm button by id, stores the picker on the dialog, and sends confirm clicks to
 * onViewClicked. unbind undoes both steps, clearing the dialog's field and the button's listener.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.flask.colorpicker.ColorPickerView;

public class ChooseColorDialog_ViewBinding implements Unbinder {
  public ChooseColorDialog target;

  public View viewButtonConfirm;

  public ChooseColorDialog_ViewBinding(ChooseColorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not a ColorPickerView, so a layout mismatch fails at bind time.
    target.colorPickerView = Utils.castView(Utils.findRequiredView(source, R.id.colorPickerView, "field 'colorPickerView'"), R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onViewClicked'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseColorDialog target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerView = null;

    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
