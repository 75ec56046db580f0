/*
 * Handles a tap on a row of the starred list, and only MainUI$Item rows react. While the action
 * mode is active the tap updates the selection at that position; otherwise it opens
 * AddDiaryActivity for the row's diary id.
 */
package starred;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;

import util.CollectionUtils;

import adapter.ItemAdapter;

import ui.adapter.AbstractSelectableItem;

import listeners.OnItemClickListener;

import app.list.ActionModeCallback;

public final class StarredItemClickListener implements OnItemClickListener {

    public final StarredActivity activity;

    public StarredItemClickListener(StarredActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemClick(ItemAdapter adapter, View v, int position) {
        // The item comes from the activity's adapter, not from the adapter argument; a null result
        // fails the instanceof check, so the tap is ignored.
        AbstractSelectableItem item = (AbstractSelectableItem) CollectionUtils.getOrNull(activity.adapter.currentItems, position);
        if (item instanceof MainUI$Item) {
            ActionModeCallback actionMode = activity.actionMode;
            if (actionMode != null && actionMode.isActive()) {
                if (position != -1) {
                    activity.actionMode.updateSelection(position);
                }
            } else {
                AddDiaryActivity.start(activity, ((MainUI$Item) item).diary.getId());
            }
        }
        // Returns false for every tap, whichever branch ran.
        return false;
    }
}
