/*
 * A binder for AddImageDialog. It finds the take-photo and pick-gallery buttons and sends their
 * debounced clicks to target.onViewClicked. unbind removes both listeners and nulls each
 * reference, and throws IllegalStateException if called a second time.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class AddImageDialog_ViewBinding implements Unbinder {
  public AddImageDialog target;

  public View takePhotoButton;

  public View pickGalleryButton;

  public AddImageDialog_ViewBinding(final AddImageDialog target, View source) {
    this.target = target;

    View view;
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    takePhotoButton = Utils.findRequiredView(source, R.id.buttonTakePhoto, "method 'onViewClicked'");
    view = takePhotoButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    pickGalleryButton = Utils.findRequiredView(source, R.id.buttonPickGallery, "method 'onViewClicked'");
    view = pickGalleryButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the buttons, so a repeated unbind stops at the check above rather
    // than failing on a nulled button field.
    target = null;

    takePhotoButton.setOnClickListener(null);
    takePhotoButton = null;
    pickGalleryButton.setOnClickListener(null);
    pickGalleryButton = null;
  }
}
