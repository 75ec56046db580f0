/*
 * Shows the premium upgrade screen: prices read from the billing manager's cached product details,
 * the user's current purchase state, and buttons that start a purchase, restore purchases or open
 * subscription management. initView and every onPurchasesUpdated callback run the same pair,
 * updateGroupVisibility and then updatePrices, so the screen is redrawn from the shared purchase
 * and product caches whenever purchases change. A product whose details have not loaded yet leaves
 * its price views as they were. Purchases are started through AdGate with one of three product
 * ids, the same strings used as keys to look up details.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.smarteist.autoimageslider.SliderView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Map;

import achievement.AchievementManager;
import action.ActionType;
import app.application.App2;
import activity.BaseActivity;
import billing.BillingManager;
import billing.PurchaseRepository;
import app.callbacks.MultiListener;
import premium.PremiumSliderAdapter;
import premium.PremiumViewModel;
import premium.AdGate;
import purchase.BillingSkus;
import relay.ValueRelay;
import app.screen.BindScreen;
import utils.ToastUtils;

@BindScreen(layout = R.layout.activity_premium, viewModel = PremiumViewModel.class)
public class PremiumActivity extends BaseActivity<PremiumViewModel> {
    @BindView(R.id.imageSlide)
    public SliderView imageSlide;
    @BindView(R.id.tvMonthlyPrice)
    public TextView tvMonthlyPrice;
    @BindView(R.id.tvYearlyPrice)
    public TextView tvYearlyPrice;
    @BindView(R.id.tvYearlyPrice2)
    public TextView tvYearlyPrice2;
    @BindView(R.id.tvLifeTimePrice)
    public TextView tvLifeTimePrice;
    @BindView(R.id.buttonFreeTrial)
    public View buttonFreeTrial;
    @BindView(R.id.tvStartFreeTrial)
    public TextView tvStartFreeTrial;
    @BindView(R.id.tvPurchaseState)
    public TextView tvPurchaseState;
    @BindView(R.id.buttonManager)
    public View buttonManager;
    @BindView(R.id.tvFeature)
    public TextView tvFeature;
    @BindView(R.id.tvSaleYearly) public TextView tvSaleYearly;
    @BindView(R.id.tvYearlyRawPrice) public TextView tvYearlyRawPrice;
    /**
     * Read from a string array resource rather than a view.
     */
    @BindArray(R.array.premium_feature)
    public String[] premiumFeature;
    @BindView(R.id.groupPurchaseSuccess)
    public View groupPurchaseSuccess;
    @BindView(R.id.groupItems)
    public View groupItems;

    @Override
    public void initView(Bundle savedInstanceState) {
        PremiumSliderAdapter adapter = new PremiumSliderAdapter();
        imageSlide.setCurrentPageListener(new MultiListener(this));
        imageSlide.setSliderAdapter(adapter);
        // restart the slider's auto-cycle
        imageSlide.c.removeCallbacks(imageSlide);
        imageSlide.c.postDelayed(imageSlide, imageSlide.k);
        // Visibility is set before prices, and the same order is kept in onPurchasesUpdated.
        updateGroupVisibility();
        updatePrices();
    }

    @Override
    public void onPurchasesUpdated(List<String> purchaseSkuList) {
        updateGroupVisibility();
        updatePrices();
        // Checked after the refresh, so trackAction is called on every purchase update that finds
        // premium status, not only on the first one.
        if (AdGate.isPremium()) {
            AchievementManager.getInstance().trackAction(ActionType.UPGRADE_PREMIUM);
        }
    }

    @Override
    public void onBillingDisconnected() {

    }

    public final void updatePrices() {
        ValueRelay<List<String>> purchasedSkus = AdGate.purchasedSkus;
        BillingManager billingManager = BillingManager.instance;
        // Each product id maps to LiveData whose value is null until its details arrive.
        Map<String, MutableLiveData<SkuDetails>> skuDetails = BillingManager.skuDetails;

        SkuDetails monthly = null;
        if (skuDetails.containsKey("com.zalnotec.diarymylife.journal.diarywithlock_monthly")) {
            // containsKey guards against a missing LiveData, but getValue can still return null,
            // hence the null check below.
            monthly = skuDetails.get("com.zalnotec.diarymylife.journal.diarywithlock_monthly").getValue();
        }
        if (monthly != null) {
            tvMonthlyPrice.setText(monthly.getPrice());
        }

        SkuDetails yearly = null;
        if (skuDetails.containsKey("com.zalnotec.diarymylife.journal.diarywithlock_yearly50")) {
            yearly = skuDetails.get("com.zalnotec.diarymylife.journal.diarywithlock_yearly50").getValue();
        }
        if (yearly != null) {
            // Micros to whole currency, then divided per month; for example 59,990,000 micros is
            // 59.99, which gives about 4.999 a month.
            double priceByMonth = (yearly.getPriceAmountMicros() / 1000000d) / 12;
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            // No fraction digits, so 4.999 is shown as 5 in the product's currency, formatted for
            // the device locale.
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setCurrency(Currency.getInstance(yearly.getPriceCurrencyCode()));

            tvYearlyPrice.setText(numberFormat.format(priceByMonth));
            String priceYearlyString = yearly.getPrice();
            tvYearlyPrice2.setText(getString(R.string.yearly_bt, priceYearlyString));
            // The trial length is fixed text here, not read from the product details.
            String freeTrial = "3";
            tvStartFreeTrial.setText(getString(R.string.start_free_trial_message, freeTrial, numberFormat.format(priceByMonth)));
            if (monthly != null) {
                // OR keeps the existing paint flags and adds strike-through, so the monthly price
                // is shown crossed out as the reference price.
                tvYearlyRawPrice.setPaintFlags(tvYearlyRawPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                tvYearlyRawPrice.setText(monthly.getPrice());
                // Share of the monthly price that the yearly per-month price makes up, using the
                // unrounded figure; for example 4.999 against 9.99 gives 50.04, truncated to 50,
                // so the saving shown is 100 - 50 = 50.
                int percentItem = (int) ((priceByMonth / (monthly.getPriceAmountMicros() / 1000000d)) * 100);
                int total = 100 - percentItem;

                // The percent sign is added after the string is formatted.
                tvSaleYearly.setText(getString(R.string.premium_sale, String.valueOf(total)) + "%");
            }


        }

        SkuDetails lifetime = null;
        if (skuDetails.containsKey("com.zalnotec.diarymylife.journal.diarywithlock_lifetime")) {
            lifetime = skuDetails.get("com.zalnotec.diarymylife.journal.diarywithlock_lifetime").getValue();
        }
        if (lifetime != null) {
            tvLifeTimePrice.setText(lifetime.getPrice());
        }


        // Empty means nothing purchased; lifetime is checked first, so it takes precedence over
        // any subscription.
        String purchasedSku = "";
        if (((PurchaseRepository) AdGate.purchases).isPurchased("com.zalnotec.diarymylife.journal.diarywithlock_lifetime")) {
            purchasedSku = "com.zalnotec.diarymylife.journal.diarywithlock_lifetime";
        } else {
            // Takes the first purchased subscription in BillingSkus.subscriptions order.
            for (String sku : BillingSkus.subscriptions) {
                if (((PurchaseRepository) AdGate.purchases).isPurchased(sku)) {
                    purchasedSku = sku;
                    break;
                }
            }
        }
        // With no purchase, or a subscription id other than the two checked below, tvPurchaseState
        // keeps whatever it already shows.
        if (!TextUtils.isEmpty(purchasedSku)) {
            if (purchasedSku.equalsIgnoreCase("com.zalnotec.diarymylife.journal.diarywithlock_lifetime")) {
                tvPurchaseState.setText(R.string.purchased);
            } else if (purchasedSku.equalsIgnoreCase("com.zalnotec.diarymylife.journal.diarywithlock_monthly")
                    || purchasedSku.equalsIgnoreCase("com.zalnotec.diarymylife.journal.diarywithlock_yearly50")) {
                tvPurchaseState.setText(R.string.auto_renew);
            }
        }
    }

    public final void updateGroupVisibility() {
        // Premium users see the success group; the purchase list is set INVISIBLE, which keeps its
        // layout space, while the non-premium branch uses GONE for the success group.
        if (AdGate.isPremium()) {
            groupPurchaseSuccess.setVisibility(View.VISIBLE);
            groupItems.setVisibility(View.INVISIBLE);
            // A lifetime purchase has nothing to renew, so the manage button is hidden only in
            // that case.
            if (((PurchaseRepository) AdGate.purchases).isPurchased("com.zalnotec.diarymylife.journal.diarywithlock_lifetime")) {
                buttonManager.setVisibility(View.GONE);
            } else {
                buttonManager.setVisibility(View.VISIBLE);
            }

        } else {
            groupPurchaseSuccess.setVisibility(View.GONE);
            groupItems.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        String sku;
        switch (view.getId()) {
            // The free-trial button and the yearly button both start the yearly product.
            case R.id.buttonFreeTrial:
            case R.id.buttonYearly:
                sku = "com.zalnotec.diarymylife.journal.diarywithlock_yearly50";
                AdGate.purchase(this, sku);
                break;
            case R.id.buttonMonthly:
                sku = "com.zalnotec.diarymylife.journal.diarywithlock_monthly";
                AdGate.purchase(this, sku);
                break;
            case R.id.buttonLifeTime:
                sku = "com.zalnotec.diarymylife.journal.diarywithlock_lifetime";
                AdGate.purchase(this, sku);
                break;
            // The braces scope the local variables so the restore case can reuse the same names.
            case R.id.buttonManager: {
                ValueRelay<List<String>> purchasedSkus = AdGate.purchasedSkus;
                BillingManager billingManager = BillingManager.instance;
                // open the Play Store subscription management page
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/account/subscriptions?package="
                            + getPackageName() + "&sku="));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.buttonClose:
                finish();
                break;
            case R.id.buttonRestore: {
                ValueRelay<List<String>> purchasedSkus = AdGate.purchasedSkus;
                // The toast is shown right after the restore request, before any result is known.
                BillingManager.instance.restorePurchases();
                ToastUtils.show(App2.appContext, "Restoring...");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts the screen with no extras from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PremiumActivity.class);
        context.startActivity(intent);
    }
}
