package base;

import android.app.Activity;
import android.content.Intent;

/**
 * Runs when the splash time is up: opens the next screen and closes the splash, unless the splash
 * was left meanwhile.
 */
public class SplashTimeoutTask implements Runnable {
    public final SplashHelper helper;

    public SplashTimeoutTask(SplashHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Activity activity = helper.activity;
        if (activity.isFinishing()) return;
        activity.startActivity(new Intent(activity, helper.nextActivityClass));
        activity.finish();
    }
}
