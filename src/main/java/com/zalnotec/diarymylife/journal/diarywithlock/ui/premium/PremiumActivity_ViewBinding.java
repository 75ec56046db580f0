/*
 * Wires PremiumActivity to its layout: looks up each annotated view and assigns the matching
 * field, attaches one debounced listener per tappable view that forwards to the single
 * onViewClicked handler, and loads the feature string array from resources. unbind reverses this,
 * setting the activity's view fields to null and removing every listener that was attached.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.premium;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.smarteist.autoimageslider.SliderView;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as already cleared.
   */
  public PremiumActivity target;

  /**
   * Each of these view fields exists only so unbind can remove its listener; the restore, monthly,
   * yearly, lifetime and close buttons have no activity field, so these are the only references to
   * them.
   */
  public View buttonFreeTrialView;

  public View buttonManagerView;

  public View buttonRestoreView;

  public View buttonMonthlyView;

  public View buttonYearlyView;

  public View buttonLifeTimeView;

  public View buttonCloseView;

  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout and castView throws if the type
    // differs, so a mismatch between layout and field types fails at bind time rather than when
    // the view is first used.
    target.imageSlide = Utils.castView(Utils.findRequiredView(source, R.id.imageSlide, "field 'imageSlide'"), R.id.imageSlide, "field 'imageSlide'", SliderView.class);
    target.tvMonthlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvMonthlyPrice, "field 'tvMonthlyPrice'"), R.id.tvMonthlyPrice, "field 'tvMonthlyPrice'", TextView.class);
    target.tvYearlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvYearlyPrice, "field 'tvYearlyPrice'"), R.id.tvYearlyPrice, "field 'tvYearlyPrice'", TextView.class);
    target.tvYearlyPrice2 = Utils.castView(Utils.findRequiredView(source, R.id.tvYearlyPrice2, "field 'tvYearlyPrice2'"), R.id.tvYearlyPrice2, "field 'tvYearlyPrice2'", TextView.class);
    target.tvLifeTimePrice = Utils.castView(Utils.findRequiredView(source, R.id.tvLifeTimePrice, "field 'tvLifeTimePrice'"), R.id.tvLifeTimePrice, "field 'tvLifeTimePrice'", TextView.class);
    // This lookup serves both a field and the click method, so the same view is assigned to the
    // activity and also gets a listener.
    view = Utils.findRequiredView(source, R.id.buttonFreeTrial, "field 'buttonFreeTrial' and method 'onViewClicked'");
    // Assigned without a cast because the activity field is a plain View.
    target.buttonFreeTrial = view;
    buttonFreeTrialView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not start two
    // purchase flows in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvStartFreeTrial = Utils.castView(Utils.findRequiredView(source, R.id.tvStartFreeTrial, "field 'tvStartFreeTrial'"), R.id.tvStartFreeTrial, "field 'tvStartFreeTrial'", TextView.class);
    target.tvPurchaseState = Utils.castView(Utils.findRequiredView(source, R.id.tvPurchaseState, "field 'tvPurchaseState'"), R.id.tvPurchaseState, "field 'tvPurchaseState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonManager, "field 'buttonManager' and method 'onViewClicked'");
    target.buttonManager = view;
    buttonManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFeature = Utils.castView(Utils.findRequiredView(source, R.id.tvFeature, "field 'tvFeature'"), R.id.tvFeature, "field 'tvFeature'", TextView.class);
    target.tvSaleYearly = Utils.castView(Utils.findRequiredView(source, R.id.tvSaleYearly, "field 'tvSaleYearly'"), R.id.tvSaleYearly, "field 'tvSaleYearly'", TextView.class);
    target.tvYearlyRawPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvYearlyRawPrice, "field 'tvYearlyRawPrice'"), R.id.tvYearlyRawPrice, "field 'tvYearlyRawPrice'", TextView.class);
    // Both groups are bound as plain Views because the activity only changes their visibility.
    target.groupPurchaseSuccess = Utils.findRequiredView(source, R.id.groupPurchaseSuccess, "field 'groupPurchaseSuccess'");
    target.groupItems = Utils.findRequiredView(source, R.id.groupItems, "field 'groupItems'");
    // Method-only bindings from here on: these views get listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.buttonRestore, "method 'onViewClicked'");
    buttonRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMonthly, "method 'onViewClicked'");
    buttonMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonYearly, "method 'onViewClicked'");
    buttonYearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLifeTime, "method 'onViewClicked'");
    buttonLifeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onViewClicked'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The array comes from the resources of the layout's context, not from a view, and unbind
    // leaves it on the activity.
    target.premiumFeature = source.getContext().getResources().getStringArray(R.array.premium_feature);
  }

  @Override
  public void unbind() {
    PremiumActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null keeps the activity from holding the view hierarchy after
    // unbind.
    target.imageSlide = null;
    target.tvMonthlyPrice = null;
    target.tvYearlyPrice = null;
    target.tvYearlyPrice2 = null;
    target.tvLifeTimePrice = null;
    target.buttonFreeTrial = null;
    target.tvStartFreeTrial = null;
    target.tvPurchaseState = null;
    target.buttonManager = null;
    target.tvFeature = null;
    target.tvSaleYearly = null;
    target.tvYearlyRawPrice = null;
    target.groupPurchaseSuccess = null;
    target.groupItems = null;

    // Each listener is removed so none of the seven tappable views keeps a reference to the
    // activity.
    buttonFreeTrialView.setOnClickListener(null);
    buttonFreeTrialView = null;
    buttonManagerView.setOnClickListener(null);
    buttonManagerView = null;
    buttonRestoreView.setOnClickListener(null);
    buttonRestoreView = null;
    buttonMonthlyView.setOnClickListener(null);
    buttonMonthlyView = null;
    buttonYearlyView.setOnClickListener(null);
    buttonYearlyView = null;
    buttonLifeTimeView.setOnClickListener(null);
    buttonLifeTimeView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
