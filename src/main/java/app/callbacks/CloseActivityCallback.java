/*
 * Finishes the AddDiaryActivity when the interstitial ad closes or is dismissed, so either outcome
 * leaves the screen.
 */
package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;

import ads.InterstitialAds;

public class CloseActivityCallback extends InterstitialAds.Callback {
    public final AddDiaryActivity activity;

    public CloseActivityCallback(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }

    @Override
    public void onDismissed() {
        activity.finish();
    }
}
