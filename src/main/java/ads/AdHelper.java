package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admob.BannerAdListener;
import premium.AdGate;

public class AdHelper {

  /**
   * Hides bannerGroup when ads are off or there is no network. Otherwise shows it and adds a new
   * anchored adaptive AdView, so each call adds one more view to adViewGroup.
   */
  public static void showBanner(final Context context, View bannerGroup, ViewGroup adViewGroup) {
    if (AdGate.isAdFree() || !AppUtils.isNetworkAvailable(context)) {
      bannerGroup.setVisibility(View.GONE);
      return;
    }
    if (AdGate.isAdFree()) return;
    bannerGroup.setVisibility(View.VISIBLE);

    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Adaptive sizes take the width in dp. For example, 1080 px at density 2.75 is about 392.7 dp,
    // and the cast truncates it to 392.
    float adWidth = displayMetrics.widthPixels / displayMetrics.density;
    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) adWidth);
    BaseAdView adView = new AdView(adViewGroup.getContext());
    adView.setAdUnitId(AdUnits.bannerAdUnitId);
    adView.setAdSize(adSize);
    adViewGroup.addView(adView);
    adView.setAdListener(new BannerAdListener(null));
    // The request is built but never passed to loadAd.
    new AdRequest.Builder().build();
  }


  /**
   * Reports disabled or not-ready through callback. When nothing is cached for this activity, it
   * starts a load so a later call can show.
   */
  public static void showInterstitial(Activity activity, boolean shouldFinish, InterstitialAds.Callback callback) {
    if (AdGate.isAdFree()) {
      callback.onAdsDisabled();
      return;
    }
    // Loaded ads are keyed by activity.hashCode().
    InterstitialAd ad = InterstitialAds.loadedAds.get(activity.hashCode());

    if (ad == null) {
      callback.onAdNotReady();
      InterstitialAds.load(activity, null);
    } else {
      ad.setFullScreenContentCallback(new FullScreenCallback(callback, activity, shouldFinish));
      // The ad is shown on the resolved activity. If none resolves, the ad is dropped and the
      // callback hears that it failed.
      final Activity act = InterstitialAds.activityResolver.resolve(activity);
      if (act != null) {
        ad.show(act);
      } else {
        InterstitialAds.loadedAds.remove(activity.hashCode());
        callback.onAdFailed();
      }
    }
  }
}
