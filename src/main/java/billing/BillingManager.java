/*
 * Connects to Google Play Billing through a single instance that init creates from the application
 * context. When setup reports OK, it requests details for the in-app and subscription ids in
 * BillingSkus and posts each answer into that id's LiveData in skuDetails. It then queries what
 * the user owns, acknowledges purchased items that are not yet acknowledged, and hands each
 * product type's list to AdGate.purchases. launchPurchase needs a ready client and details already
 * loaded for the id. A successful purchase update triggers a full restorePurchases, not a read of
 * the list it was given.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import premium.AdGate;
import purchase.BillingSkus;

/**
 * Talks to Google Play Billing: connects once, reads the products' details and what the user owns
 * into AdGate.purchases, and starts the purchase flow. Without a store to connect to, nothing is
 * ever owned.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Set only by init, and stays null until init gets a non-null context.
     */
    public static BillingManager instance;
    /**
     * Keyed by product id and shared by every caller. skuDetailsOf creates entries on demand, so a
     * screen can observe an id before the store answers.
     */
    public static final Map<String, MutableLiveData<SkuDetails>> skuDetails = new HashMap<>();

    public final BillingClient billingClient;

    private BillingManager(Context context) {
        // The listener is this object, so purchase results arrive in onPurchasesUpdated. The
        // connection starts as soon as the manager is built, and setup results come back to
        // onBillingSetupFinished.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    /**
     * Synchronized so that concurrent first calls build only one client. A null context while no
     * instance exists returns null. The client is built on the application context, not on the
     * caller's context.
     */
    public static synchronized BillingManager init(Context context) {
        if (instance == null && context != null) {
            instance = new BillingManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any result other than OK returns here, so no details or purchases are read and
        // skuDetails and AdGate.purchases stay as they were.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        querySkuDetails(BillingClient.SkuType.INAPP, BillingSkus.inApp);
        querySkuDetails(BillingClient.SkuType.SUBS, BillingSkus.subscriptions);
        // The purchase queries go out after both detail queries are sent. All of them are
        // asynchronous, so their answers may arrive in any order.
        restorePurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    private void querySkuDetails(String type, List<String> skus) {
        // The id list is copied into a new ArrayList before it goes to the builder.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(new ArrayList<>(skus)).setType(type).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                // A null list is dropped. The result code is not checked, so whatever details come
                // back are posted.
                if (list == null) return;
                for (SkuDetails details : list) {
                    // postValue is used because this callback is not required to run on the main
                    // thread. An observer may see only the latest of several quick posts.
                    skuDetailsOf(details.getSku()).postValue(details);
                }
            }
        });
    }

    /**
     * Get-or-create under the class lock, so each id ends up with exactly one LiveData, even when
     * the two detail queries answer at the same time.
     */
    private static synchronized MutableLiveData<SkuDetails> skuDetailsOf(String sku) {
        MutableLiveData<SkuDetails> data = skuDetails.get(sku);
        if (data == null) {
            data = new MutableLiveData<>();
            skuDetails.put(sku, data);
        }
        return data;
    }

    /** Asks the store again what the user owns, for both product types. */
    public void restorePurchases() {
        // Before the connection is ready this returns without querying, and purchase state is left
        // unchanged.
        if (!billingClient.isReady()) return;
        queryPurchases(BillingClient.SkuType.INAPP, BillingSkus.inApp);
        queryPurchases(BillingClient.SkuType.SUBS, BillingSkus.subscriptions);
    }

    private void queryPurchases(String type, final List<String> typeSkus) {
        billingClient.queryPurchasesAsync(type, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                // Only OK answers are used; on failure that type keeps its previous owned set.
                // typeSkus tells the repository which ids to clear before adding the owned ones,
                // so an in-app answer never removes subscriptions.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    acknowledge(purchases);
                    AdGate.purchases.update(typeSkus, purchases);
                }
            }
        });
    }

    /** Starts the store's purchase flow for sku; does nothing until the store has described it. */
    public void launchPurchase(Activity activity, String sku) {
        // Missing the id or its details means the store has not described the product yet.
        MutableLiveData<SkuDetails> data = skuDetails.get(sku);
        SkuDetails details = data == null ? null : data.getValue();
        // An unknown id, details not yet loaded or a client that is not ready all return silently,
        // and no purchase flow is shown.
        if (details == null || !billingClient.isReady()) return;
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // The purchases passed in are not used. A fresh query of both types follows, which also
        // acknowledges the new purchase. Cancelled or failed flows change nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            restorePurchases();
        }
    }

    private void acknowledge(List<Purchase> purchases) {
        if (purchases == null) return;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped here and are acknowledged on a later query once they
            // are PURCHASED. The acknowledgement answer is ignored, and a purchase that is still
            // unacknowledged is tried again on the next restorePurchases.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });
            }
        }
    }
}
