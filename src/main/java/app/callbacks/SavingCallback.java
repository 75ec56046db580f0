package app.callbacks;

import activity.BaseActivity;

/**
 * Holds the screen whose view model is told that a save is running (ActionConsumer2 kind 1).
 */
public final class SavingCallback {
    public final BaseActivity activity;

    public SavingCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
