/*
 * Constant AdMob ad unit ids, one per ad format; InterstitialAds reads the interstitial and native
 * ones when it builds its requests.
 */
package ads;

/**
 * AdMob ad unit ids (Google's published test units).
 */
public final class AdUnits {
    public static final String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String openAdsUnitId = "ca-app-pub-3940256099942544/3419835294";
    public static final String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
}
