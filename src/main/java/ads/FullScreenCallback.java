/*
 * Routes the SDK's full-screen events by which constructor built it: with an OpenAdsHelper it only
 * updates that helper's showing flag and ad, otherwise it clears the InterstitialAds cache for the
 * activity, reports to the optional Callback and, when shouldFinish is set, finishes the activity
 * after the ad closes or fails.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ji.adshelper.ads.OpenAdsHelper;

/**
 * Follows a full-screen ad: for an interstitial it drops the shown ad from the cache, tells the
 * callback and may finish the activity; for the app-open ad it frees the helper for the next one.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAds.Callback callback;
    public final Activity activity;
    public final boolean shouldFinish;
    public final OpenAdsHelper openAdsHelper;

    public FullScreenCallback(InterstitialAds.Callback callback, Activity activity, boolean shouldFinish) {
        this.callback = callback;
        this.activity = activity;
        this.shouldFinish = shouldFinish;
        this.openAdsHelper = null;
    }

    public FullScreenCallback(InterstitialAds.Callback callback, Activity activity) {
        this(callback, activity, false);
    }

    public FullScreenCallback(OpenAdsHelper openAdsHelper) {
        this.callback = null;
        this.activity = null;
        this.shouldFinish = false;
        this.openAdsHelper = openAdsHelper;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The cached ad is dropped the moment it shows, so a later show call cannot reuse an ad
        // already shown.
        if (openAdsHelper != null) {
            openAdsHelper.setAdShowing(true);
        } else {
            forget();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (openAdsHelper != null) {
            // The dismissed ad and the showing flag are cleared before loadAd, so the helper
            // starts a fresh load for the next app-open.
            openAdsHelper.setAppOpenAd(null);
            openAdsHelper.setAdShowing(false);
            openAdsHelper.loadAd();
            return;
        }
        if (callback != null) callback.onAdClosed();
        if (shouldFinish && activity != null) activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        if (openAdsHelper != null) {
            openAdsHelper.setAppOpenAd(null);
            return;
        }
        forget();
        if (callback != null) callback.onAdFailed();
        if (shouldFinish && activity != null) activity.finish();
    }

    private void forget() {
        if (activity != null) {
            // Removed under both the activity's hash and its application context's hash, since the
            // ad may be cached under either key.
            InterstitialAds.loadedAds.remove(activity.hashCode());
            InterstitialAds.loadedAds.remove(activity.getApplicationContext().hashCode());
        }
    }
}
