/*
 * An RxJava consumer whose behaviour depends on which of three view models built it. For the main
 * and starred view models it turns the loading state on, but only when position is zero or less,
 * and it ignores the argument. For the color-font view model it treats the argument as a list and
 * publishes it, paired with position, to results.
 */
package app.callbacks2;

import android.util.Pair;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import java.util.List;

import ui.viewmodel.ColorFontViewModel;

public final class ShowEmptyStateConsumer implements io.reactivex.functions.Consumer {

    /**
     * 0 means main, 1 means starred, and any other value means color-font.
     */
    public final int kind;

    public final Object target;

    public final int position;

    public ShowEmptyStateConsumer(final MainViewModel target, final int position) {
        kind = 0;
        this.target = target;
        this.position = position;
    }

    public ShowEmptyStateConsumer(final StarredViewModel target, final int position) {
        kind = 1;
        this.target = target;
        this.position = position;
    }

    public ShowEmptyStateConsumer(final ColorFontViewModel target, final int position) {
        kind = 2;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void accept(final Object disposable) {
        switch (kind) {
            case 0:
                {
                    final MainViewModel v = (MainViewModel) target;
                    final int position = this.position;
                    // A positive position, such as 20, leaves the loading state as it is.
                    if (position <= 0) {
                        v.isLoading.update(true);
                    }
                    break;
                }
            case 1:
                {
                    final StarredViewModel v1 = (StarredViewModel) target;
                    final int position1 = this.position;
                    if (position1 <= 0) {
                        v1.loading.update(true);
                    }
                    break;
                }
            default:
                {
                    final ColorFontViewModel v2 = (ColorFontViewModel) target;
                    final int position2 = this.position;
                    // Here the value must be a List; anything else throws ClassCastException.
                    final List diaryImage = (List) disposable;
                    // Observers of results receive the position (boxed) and the list together.
                    v2.results.update(Pair.create(position2, diaryImage));
                    break;
                }
        }
    }
}
