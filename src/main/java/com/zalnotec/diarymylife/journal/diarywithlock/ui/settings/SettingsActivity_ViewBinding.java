/*
 * Binds a SettingsActivity's view fields and click handlers from a layout root, then releases them
 * again. The constructor finds five required views and casts each into an activity field. It then
 * finds nine buttons and gives each a debouncing listener that forwards the click to the
 * activity's single onViewClicked method, keeping each button in a field of its own. unbind nulls
 * the activity fields and detaches those listeners; it may run only once per binding, and a second
 * call throws.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value is how a repeated unbind call is
   * detected.
   */
  public SettingsActivity target;

  /**
   * This field and the eight button fields below exist only so unbind can reach each button again
   * and remove its listener.
   */
  public View viewChangeMoodStyle;

  public View viewNotification;

  public View viewLanguage;

  public View viewRate;

  public View viewShare;

  public View viewLikeFb;

  public View viewMoreApp;

  public View viewFeedback;

  public View viewPrivacyPolicy;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source layout, and castView throws
    // when the view is not of the requested class, so a layout mismatch fails here at construction
    // rather than later as a null field; the quoted strings only label the failure message.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swEnableSkipSelectionMood = Utils.castView(Utils.findRequiredView(source, R.id.swEnableSkipSelectionMood, "field 'swEnableSkipSelectionMood'"), R.id.swEnableSkipSelectionMood, "field 'swEnableSkipSelectionMood'", SwitchCompat.class);
    target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.adsGroup = Utils.castView(Utils.findRequiredView(source, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
    target.adsContainer = Utils.castView(Utils.findRequiredView(source, R.id.adsContainer, "field 'adsContainer'"), R.id.adsContainer, "field 'adsContainer'", FrameLayout.class);
    // All nine buttons forward to the same onViewClicked, so that method has to tell them apart by
    // the id of the view v it receives.
    view = Utils.findRequiredView(source, R.id.buttonChangeMoodStyle, "method 'onViewClicked'");
    viewChangeMoodStyle = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNotification, "method 'onViewClicked'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLanguage, "method 'onViewClicked'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRate, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLikeFb, "method 'onViewClicked'");
    viewLikeFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMoreApp, "method 'onViewClicked'");
    viewMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFeedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrivacyPolicy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, because the rest of the method
    // still has to write to the activity's fields.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to views of a layout that is being
    // torn down.
    target.toolbar = null;
    target.swEnableSkipSelectionMood = null;
    target.tvVersion = null;
    target.adsGroup = null;
    target.adsContainer = null;

    // Each listener is an anonymous class that captures target, so a listener left on a button
    // would keep the activity reachable through that view.
    viewChangeMoodStyle.setOnClickListener(null);
    viewChangeMoodStyle = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLikeFb.setOnClickListener(null);
    viewLikeFb = null;
    viewMoreApp.setOnClickListener(null);
    viewMoreApp = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
