package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ji.adshelper.view.TemplateView;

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

    /**
     * Loads a native ad into templateView and shows adsGroup once one is there; adsGroup stays
     * hidden when ads are off, offline or nothing fills.
     */
    public static void loadTemplate(final View adsGroup, final TemplateView templateView, final Callback callback) {
        Context context = templateView.getContext();
        adsGroup.setVisibility(View.GONE);
        if (AdGate.isAdFree() || !AppUtils.isNetworkAvailable(context)) {
            if (callback != null) callback.onAdsDisabled();
            return;
        }
        new AdLoader.Builder(context, AdUnits.nativeAdUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        templateView.setNativeAd(ad);
                        adsGroup.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (callback != null) callback.onAdFailed();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void load(View adsGroup, TemplateView templateView, Callback callback) {
        loadTemplate(adsGroup, templateView, callback);
    }

    /** Shows the ad cached for this activity, or starts loading one for next time. */
    public static void show(Activity activity, Callback callback) {
        InterstitialAd ad = loadedAds.get(activity.hashCode());
        if (ad == null) {
            load(activity, null);
            if (callback != null) callback.onAdNotReady();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenCallback(callback, activity));
        Activity act = activityGuard.getIfActive(activity);
        if (act != null) {
            ad.show(act);
        } else {
            loadedAds.remove(activity.hashCode());
            if (callback != null) callback.onAdFailed();
        }
    }
}
