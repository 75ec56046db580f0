/*
 * Connects a ContentVoiceView to its seek bar, two duration labels and delete button found in
 * source. Clicks on the delete button and on the llAction area go through debouncing listeners to
 * onViewClicked, which tells them apart by view id. unbind clears the target's fields and both
 * click listeners once; a second call throws IllegalStateException.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ContentVoiceView_ViewBinding implements Unbinder {
  public ContentVoiceView target;

  public View viewButtonDelete;

  public View viewLlAction;

  public ContentVoiceView_ViewBinding(final ContentVoiceView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or has the wrong type, naming
    // the field in the message.
    target.skProgress = Utils.findRequiredViewAsType(source, R.id.skProgress, "field 'skProgress'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = view;
    viewButtonDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    // llAction has no field on the target, only its click is bound. The binding keeps the view
    // itself so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.llAction, "method 'onViewClicked'");
    viewLlAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ContentVoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any repeated unbind fail at the check above.
    this.target = null;

    target.skProgress = null;
    target.tvDuration = null;
    target.buttonDelete = null;
    target.tvTotalDuration = null;

    viewButtonDelete.setOnClickListener(null);
    viewButtonDelete = null;
    viewLlAction.setOnClickListener(null);
    viewLlAction = null;
  }
}
