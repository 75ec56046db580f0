/*
 * A binder for ChangeOrderDialog. Each radio button is looked up once, injected into the dialog's
 * field and given a debounced click listener that calls target.onViewClicked. unbind nulls both
 * fields, detaches both listeners and throws if already unbound.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ChangeOrderDialog_ViewBinding implements Unbinder {
  public ChangeOrderDialog target;

  public View newestButton;

  public View oldestButton;

  public ChangeOrderDialog_ViewBinding(final ChangeOrderDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id mentions
    // both uses of the view.
    view = Utils.findRequiredView(source, R.id.buttonNewest, "field 'buttonNewest' and method 'onViewClicked'");
    target.buttonNewest = Utils.castView(view, R.id.buttonNewest, "field 'buttonNewest'", RadioButton.class);
    // The plain view reference is kept here so unbind can still remove the listener after the
    // dialog's field has been nulled.
    newestButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOldest, "field 'buttonOldest' and method 'onViewClicked'");
    target.buttonOldest = Utils.castView(view, R.id.buttonOldest, "field 'buttonOldest'", RadioButton.class);
    oldestButton = view;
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
    ChangeOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNewest = null;
    target.buttonOldest = null;

    newestButton.setOnClickListener(null);
    newestButton = null;
    oldestButton.setOnClickListener(null);
    oldestButton = null;
  }
}
