package premium;

import android.app.Activity;

import java.util.List;

import app.application.App2;
import billing.BillingManager;
import billing.PurchaseRepository;
import relay.ValueRelay;
import purchase.BillingSkus;

/**
 * The premium gate: premium (and so ad-free) only while the store reports a premium product as
 * bought. The check names used across the app all read the same state.
 */
public final class AdGate {
    public static final PurchaseRepository purchases = new PurchaseRepository();
    public static final ValueRelay<List<String>> purchasedSkus = new ValueRelay<>();

    static {
        // Connects to the store once the application context exists.
        BillingManager.init(App2.appContext);
    }

    public static boolean isPremium() {
        return purchases.isPurchased(BillingSkus.lifetime) || purchases.isAnyPurchased(BillingSkus.subscriptions);
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    public static boolean isAdsRemoved() {
        return isPremium();
    }

    public static boolean shouldHideAds() {
        return isPremium();
    }

    public static void purchase(Activity activity, String sku) {
        BillingManager manager = BillingManager.init(activity);
        if (manager != null) {
            manager.launchPurchase(activity, sku);
        }
    }
}
