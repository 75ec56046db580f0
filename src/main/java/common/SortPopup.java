/*
 * Shows a PopupMenu anchored to the view with two orders, newest and oldest, as one single-choice
 * group with the current order checked. A tap passes the chosen ListMode to the listener.
 */
package common;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import sorting.ListModePicker;
import types.ListMode;

/**
 * A popup under the anchor offering the two sort orders, the current one checked; the choice goes
 * to the listener.
 */
public class SortPopup {
    public final View anchor;
    public final ListMode current;
    public final ListModePicker.ListModeListener listener;

    public SortPopup(View anchor, ListMode current, ListModePicker.ListModeListener listener) {
        this.anchor = anchor;
        this.current = current;
        this.listener = listener;
    }

    public void show() {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        final ListMode[] modes = {ListMode.NEWEST, ListMode.OLDEST};
        int[] titles = {R.string.newest, R.string.oldest};
        for (int i = 0; i < modes.length; i++) {
            // Each item's id equals its index in modes, so the click handler maps it back. For
            // example, "oldest" is added with id 1 and yields ListMode.OLDEST.
            popup.getMenu().add(1, i, i, titles[i]).setChecked(modes[i] == current);
        }
        // This applies only to items already in group 1, so it must come after they are added.
        // Exclusive checking shows them as one radio-style choice.
        popup.getMenu().setGroupCheckable(1, true, true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any item tapped returns true, which marks the click as consumed.
                listener.onListModeSelected(modes[item.getItemId()]);
                return true;
            }
        });
        popup.show();
    }
}
