/*
 * Runnable with two possible targets, chosen by a kind code that the constructor fixes. Kind 0
 * scrolls the diary editor to its bottom, and kind 1 hands the stored WorkInitializer to that
 * class's static b method.
 */
package app.callbacks;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

/**
 * Runnable posted for the diary editor or the transport work initializer.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public DelayedRunnable(AddDiaryActivity target) {
        kind = 0;
        this.target = target;
    }

    public DelayedRunnable(WorkInitializer target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) target;
                // FOCUS_DOWN makes fullScroll move to the bottom of the scroll view's content.
                addDiaryActivity.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            default:
                // Every kind other than 0 reaches this branch, and only the WorkInitializer
                // constructor sets one.
                WorkInitializer.b((WorkInitializer) target);
                break;
        }
    }
}
