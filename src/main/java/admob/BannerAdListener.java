package admob;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the banner's group when no banner could be loaded.
 */
public class BannerAdListener extends AdListener {
    public final View bannerGroup;

    public BannerAdListener(View bannerGroup) {
        this.bannerGroup = bannerGroup;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (bannerGroup != null) bannerGroup.setVisibility(View.GONE);
    }
}
