/*
 * An RxJava Action that turns the loading state off for the main or starred view model. It mirrors
 * ShowEmptyStateConsumer, using the same kind values and the same rule that only a position of
 * zero or less touches the state.
 */
package app.callbacks2;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

public final class UpdateEmptyStateRunnable implements io.reactivex.functions.Action {

    /**
     * 0 selects the main view model; any other value selects the starred one.
     */
    public final int kind;
    public final Object target;
    public final int position;

    public UpdateEmptyStateRunnable(final MainViewModel target, final int position) {
        kind = 0;
        this.target = target;
        this.position = position;
    }
    public UpdateEmptyStateRunnable(final StarredViewModel target, final int position) {
        kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    final MainViewModel v = (MainViewModel) target;
                    final int position = this.position;
                    // Positive positions leave the state alone, so a run with position 5 changes
                    // nothing.
                    if (position <= 0) {
                        v.isLoading.update(false);
                    }
                    break;
                }
            default:
                {
                    final StarredViewModel v = (StarredViewModel) target;
                    final int position = this.position;
                    // Same zero-or-less rule, applied to the starred view model's loading state.
                    if (position <= 0) {
                        v.loading.update(false);
                    }
                    break;
                }
        }
    }
}
