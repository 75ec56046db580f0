package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import premium.AdGate;

/**
 * The products the store reports as bought. Only purchases in the PURCHASED state count; it starts
 * empty, so without a store nothing is owned.
 */
public final class PurchaseRepository {
    private final Set<String> purchased = new LinkedHashSet<>();

    public synchronized boolean isPurchased(String sku) {
        return purchased.contains(sku);
    }

    public synchronized boolean isAnyPurchased(List<String> skus) {
        for (String sku : skus) {
            if (purchased.contains(sku)) return true;
        }
        return false;
    }

    /**
     * Replaces the owned products of one product type (in-app or subscription) with the store's
     * list for it.
     */
    public void update(List<String> typeSkus, List<Purchase> purchases) {
        List<String> owned;
        synchronized (this) {
            purchased.removeAll(typeSkus);
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased.addAll(purchase.getSkus());
                    }
                }
            }
            owned = new ArrayList<>(purchased);
        }
        AdGate.purchasedSkus.postValue(owned);
    }
}
