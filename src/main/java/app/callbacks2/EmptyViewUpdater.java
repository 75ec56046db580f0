/*
 * Shows or hides an empty-state view whenever an item adapter reports its size, for either the
 * main screen or the tag detail screen. The kind field records which constructor was used and
 * picks the branch. The first report after the flag is set only clears isFirstLoad. Later reports
 * show the empty view when size is zero and hide it otherwise.
 */
package app.callbacks2;

import android.view.View;

import adapter.ItemAdapter;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;
import listeners.AdapterUpdateListener;

public final class EmptyViewUpdater implements AdapterUpdateListener {

    /**
     * 0 means MainActivity and 1 means TagDetailActivity. Any value other than 0 takes the tag
     * detail branch.
     */
    public final int kind;
    public final Object target;

    public EmptyViewUpdater(final MainActivity target) {
        kind = 0;
        this.target = target;
    }

    public EmptyViewUpdater(final TagDetailActivity target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final void onUpdate(final ItemAdapter adapter, final int size) {
        switch (kind) {
            case 0:
                {
                    final MainActivity v = (MainActivity) target;
                    // The first callback only flips the flag, so the empty view keeps whatever
                    // visibility it had.
                    if (v.isFirstLoad) {
                        v.isFirstLoad = false;
                    } else {
                        // For example, size 0 shows the empty view and size 5 hides it.
                        v.emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
                    }
                    break;
                }
            default:
                {
                    final TagDetailActivity v = (TagDetailActivity) target;
                    if (v.isFirstLoad) {
                        v.isFirstLoad = false;
                    } else {
                        v.emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
                    }
                    break;
                }
        }
    }
}
