/*
 * A long press on a row starts the action mode at that position, but only when the action mode
 * exists and is not already active.
 */
package starred;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;

import app.list.ActionModeCallback;

import adapter.ItemAdapter;

import listeners.OnItemLongClickListener;

public final class StarredItemSelectListener implements OnItemLongClickListener {

    public final StarredActivity activity;

    public StarredItemSelectListener(StarredActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemLongClick(ItemAdapter adapter, int position) {
        ActionModeCallback actionMode = activity.actionMode;
        // While the mode is active, a long press does nothing.
        if (actionMode != null && !actionMode.isActive()) {
            activity.actionMode.startActionMode(position);
        }
    }
}
