/*
 * Connects a ContentImageView to views found in source. The constructor looks up each required
 * view by id, stores it on the target, and routes clicks on the delete and resize buttons through
 * debouncing listeners to onViewClicked. The binding keeps its own references to both buttons so
 * unbind can detach their listeners. unbind reverses everything once; calling it again throws
 * IllegalStateException.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ContentImageView_ViewBinding implements Unbinder {
  public ContentImageView target;

  public View viewButtonDelete;

  public View viewButtonResize;

  public ContentImageView_ViewBinding(final ContentImageView target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes findRequiredViewAsType throw, with the quoted
    // description naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = view;
    viewButtonDelete = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap acts
    // once.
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
    // The field is nulled before the views are released, so a repeated unbind fails at the null
    // check.
    ContentImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.buttonDelete = null;
    target.buttonResize = null;

    // Removing the click listeners drops their reference to the target.
    viewButtonDelete.setOnClickListener(null);
    viewButtonDelete = null;
    viewButtonResize.setOnClickListener(null);
    viewButtonResize = null;
  }
}
