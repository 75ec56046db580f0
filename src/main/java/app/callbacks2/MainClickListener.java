/*
 * On click, opens a market page for the activity's userLink through AppUtils.openMarketPage.
 */
package app.callbacks2;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;

import ads.AppUtils;

public class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // userLink is read at click time, so a value set after the listener was built is still
        // used.
        AppUtils.openMarketPage(activity, activity.userLink);
    }
}
