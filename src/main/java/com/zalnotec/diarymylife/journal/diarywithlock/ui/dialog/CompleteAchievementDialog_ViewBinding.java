/*
 * Binds a CompleteAchievementDialog to its layout. The image, title, description and share views
 * are stored on the dialog. Both the share and close buttons forward clicks, with the clicked
 * view, to onViewCLicked, which tells them apart by id. unbind clears those fields and both
 * listeners, and it may run only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class CompleteAchievementDialog_ViewBinding implements Unbinder {
  public CompleteAchievementDialog target;

  public View viewButtonShare;

  public View viewButtonClose;

  public CompleteAchievementDialog_ViewBinding(CompleteAchievementDialog target, View source) {
    this.target = target;

    View view;
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    // The share view serves two roles: it is the dialog's buttonShare field, which onInit shows or
    // hides, and it is a click source. It is therefore kept both on the target and in
    // viewButtonShare.
    view = Utils.findRequiredView(source, R.id.buttonShare, "field 'buttonShare' and method 'onViewCLicked'");
    target.buttonShare = view;
    viewButtonShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // The close button has no field on the dialog; viewButtonClose is kept only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onViewCLicked'");
    viewButtonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteAchievementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.buttonShare = null;
    target.tvTitle = null;
    target.tvDesc = null;

    viewButtonShare.setOnClickListener(null);
    viewButtonShare = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
