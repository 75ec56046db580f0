/*
 * Finds the policy layout's root view and its two tappable views, sends taps on both to
 * onViewClicked, which tells them apart by id, and clears all of it in unbind.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.policy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  public PolicyActivity target;

  public View btnOpenView;

  public View footerTv1View;

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    // No cast is needed because the activity field is a plain View.
    target.rootView = Utils.findRequiredView(source, R.id.splash_wrapper_rl, "field 'rootView'");
    // Only the click method is bound, so the button gets no activity field and is kept in
    // btnOpenView just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onViewClicked'");
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is forwarded so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_tv1, "method 'onViewClicked'");
    footerTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;

    // Removing both listeners drops their references to the activity.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    footerTv1View.setOnClickListener(null);
    footerTv1View = null;
  }
}
