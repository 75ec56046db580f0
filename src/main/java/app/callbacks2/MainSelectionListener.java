/*
 * Starts multi-select on the main screen when a list row is long-pressed, beginning at the pressed
 * position.
 */
package app.callbacks2;

import adapter.ItemAdapter;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import listeners.OnItemLongClickListener;

public final class MainSelectionListener implements OnItemLongClickListener {

    public final MainActivity activity;

    public MainSelectionListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemLongClick(final ItemAdapter adapter, final int position) {
        final MainActivity v = activity;
        // Needs an existing selection mode that is not already active, so a long press during
        // selection does not restart it.
        if (v.selectionMode != null && !v.selectionMode.isActive()) {
            v.selectionMode.startActionMode(position);
        }
    }
}
