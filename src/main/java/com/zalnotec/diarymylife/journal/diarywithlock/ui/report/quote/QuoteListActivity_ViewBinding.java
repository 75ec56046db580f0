/*
 * Connects QuoteListActivity to its layout: it assigns the pager and four button fields, and
 * routes clicks from five buttons to onViewClicked. Each button is looked up with
 * findRequiredView, so a missing id throws during construction. unbind clears the activity fields,
 * removes every click listener and drops the saved views. After that the binding cannot be used
 * again.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuoteListActivity_ViewBinding implements Unbinder {
  public QuoteListActivity target;

  /**
   * These views are kept here so unbind can remove their listeners even after the activity's own
   * fields are nulled.
   */
  public View buttonFavoriteView;
  public View buttonShareView;
  public View buttonNextView;
  public View buttonPreviousView;
  /**
   * buttonClose has no field on the activity, so this reference is the only one kept for it.
   */
  public View buttonCloseView;

  public QuoteListActivity_ViewBinding(QuoteListActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager2'"), R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonFavorite, "field 'buttonFavorite' and method 'onViewClicked'");
    target.buttonFavorite = view;
    buttonFavoriteView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has finished
    // being handled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, and onViewClicked tells the buttons
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "field 'buttonShare' and method 'onViewClicked'");
    target.buttonShare = view;
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = view;
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrevious, "field 'buttonPrevious' and method 'onViewClicked'");
    target.buttonPrevious = view;
    buttonPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error message names only the method because this button is bound to a click handler, not
    // to a field.
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onViewClicked'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteListActivity target = this.target;
    // Calling unbind a second time throws, because target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.buttonFavorite = null;
    target.buttonShare = null;
    target.buttonNext = null;
    target.buttonPrevious = null;

    // Each anonymous listener captured the activity, so removing it stops the button from holding
    // the activity after unbinding.
    buttonFavoriteView.setOnClickListener(null);
    buttonFavoriteView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    buttonPreviousView.setOnClickListener(null);
    buttonPreviousView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
