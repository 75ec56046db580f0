/*
 * Connects a ContentDrawView to views found in source. The constructor looks up each required view
 * by id, stores it on the target, and routes clicks on both buttons through debouncing listeners
 * to the target's onViewClicked. The binding keeps its own references to the two buttons so that
 * unbind can detach their listeners. unbind reverses everything once; a second call throws
 * IllegalStateException.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ContentDrawView_ViewBinding implements Unbinder {
  public ContentDrawView target;

  public View viewButtonDelete;

  public View viewButtonResize;

  public ContentDrawView_ViewBinding(final ContentDrawView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type; the description string names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = view;
    viewButtonDelete = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // gives one delete or one resize step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonResize, "field 'buttonResize' and method 'onViewClicked'");
    target.buttonResize = view;
    viewButtonResize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so any later unbind call fails
    // fast at the null check.
    ContentDrawView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.buttonDelete = null;
    target.buttonResize = null;

    // Clearing the click listeners drops the anonymous listeners' hold on the target view.
    viewButtonDelete.setOnClickListener(null);
    viewButtonDelete = null;
    viewButtonResize.setOnClickListener(null);
    viewButtonResize = null;
  }
}
