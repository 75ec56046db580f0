package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import premium.AdGate;

/**
 * Loads interstitial ads and keeps each loaded ad under the hashCode of the context that asked for
 * it, until it is shown.
 */
public final class InterstitialAds {
    public static final Map<Integer, InterstitialAd> loadedAds = new HashMap<>();
    /** The same cache, read with an application context's hash. */
    public static final Map<Integer, InterstitialAd> adsByContext = loadedAds;

    public static final ActivityGuard activityGuard = new ActivityGuard();
    public static final ActivityGuard activityResolver = activityGuard;

    /** Gives back an activity only while it can still show something. */
    public static final class ActivityGuard {
        public Activity getIfActive(Activity activity) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
            return activity;
        }

        public Activity resolve(Activity activity) {
            return getIfActive(activity);
        }
    }

    /**
     * Told how an ad turned out. The two naming pairs are the same events: onAdClosed/onClosed when
     * the ad was shown and closed, onAdFailed/onDismissed when none could be shown.
     */
    public static class Callback {
        public void onAdClosed() {
            onClosed();
        }

        public void onAdFailed() {
            onDismissed();
        }

        public void onClosed() {
        }

        public void onDismissed() {
        }

        public void onAdsDisabled() {
            onAdFailed();
        }

        public void onAdNotReady() {
            onAdFailed();
        }
    }

    public static void load(Context context, final Callback callback) {
        if (AdGate.isAdFree() || !AppUtils.isNetworkAvailable(context)) {
            if (callback != null) callback.onAdsDisabled();
            return;
        }
        final int key = context.hashCode();
        if (loadedAds.containsKey(key)) return;
        InterstitialAd.load(context, AdUnits.interstitialAdUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loadedAds.put(key, ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (callback != null) callback.onAdFailed();
                    }
                });
    }

    /** Shows the ad cached for this activity, or starts loading one for next time. */
    public static void show(Activity activity, Callback callback) {
        InterstitialAd ad = loadedAds.get(activity.hashCode());
        if (ad == null) {
            load(activity, callback);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenCallback(callback, activity));
        Activity act = activityGuard.getIfActive(activity);
        if (act != null) ad.show(act);
    }
}
