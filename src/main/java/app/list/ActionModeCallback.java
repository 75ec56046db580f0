package app.list;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import adapter.ItemAdapter;

import java.util.Collection;

/**
 * Runs a contextual action mode over an adapter's selection. While the mode is open the adapter is
 * in selectionMode 2, and on destroy it gets back the value held in selectionMode.
 */
public final class ActionModeCallback implements ActionMode.Callback {
    public final AppCompatActivity activity;
    public final ItemAdapter<?> adapter;
    public final ActionModeListener listener;
    public ActionMode actionMode;
    public final int menuRes;
    /**
     * Restored to the adapter in onDestroyActionMode. It is never assigned in this class, so it stays 0 unless a
     * caller sets it.
     */
    public int selectionMode;
    public final String tag;
    public boolean started;
    /**
     * Set by the screens that open the mode from a long press (their rows are not dragged while it
     * is open); startActionMode reads it.
     */
    public boolean disableDragOnActionMode;

    public ActionModeCallback(AppCompatActivity activity, ItemAdapter<?> adapter, int menuRes, ActionModeListener listener) {
        this.activity = activity;
        this.adapter = adapter;
        this.menuRes = menuRes;
        this.listener = listener;
        tag = ActionModeCallback.class.getSimpleName();
    }

    /**
     * Returns only whether a mode existed. The selection clear and the reference reset happen in
     * onDestroyActionMode, not here.
     */
    public final boolean finishMode() {
        if (actionMode != null) {
            ActionMode it = actionMode;
            if (it != null) {
                it.finish();
            }

            return true;
        } else {

            return false;
        }
    }

    public final boolean isActive() {
        return actionMode != null;
    }

    /**
     * A new mode is created only when disableDragOnActionMode is true. Otherwise the position is still toggled and
     * the current mode, possibly null, is returned. The title starts at 0, and updateSelection
     * then sets the real count.
     */
    public final ActionMode startActionMode(int position) {
        if (disableDragOnActionMode) {
            if (actionMode == null) {
                actionMode = activity.getDelegate().startSupportActionMode(this);
            }

            updateTitle(0);
        }

        updateSelection(position);
        return actionMode;
    }

    public final void updateSelection(int position) {
        Collection items = adapter.items;
        int size = items.size();
        // In selectionMode 1 only an unselected position is toggled, so taps can only add to the
        // selection. In mode 2 any valid position toggles. An out-of-range position changes
        // nothing, but the title still refreshes.
        if (position >= 0 && position < size
                && (adapter.selectionMode == 1 && !adapter.selectedPositions.contains(position) || adapter.selectionMode == 2)) {
            adapter.toggleSelection(position);
        }

        if (actionMode != null) {
            updateTitle(adapter.getSelectedCount());
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return listener != null ? listener.onActionItemClicked(mode, item) : false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (mode != null) {
            MenuInflater it = mode.getMenuInflater();
            it.inflate(menuRes, menu);
        }

        logging.Checks.log("ActionMode is active!", tag);
        // From here on every tap toggles, which also lets a tap deselect.
        adapter.selectionMode = 2;
        // With no listener the mode is always created; a listener can block it by returning false.
        return listener == null || listener.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        boolean prepared = listener != null && listener.onPrepareActionMode(mode, menu);
        return prepared;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        logging.Checks.log("ActionMode is about to be destroyed!", tag);
        // The order is restore the mode, clear the selection, then drop the reference, so isActive
        // is already false when the listener hears of it.
        adapter.selectionMode = selectionMode;
        adapter.clearSelection();
        actionMode = null;
        if (listener != null) {
            listener.onDestroyActionMode(mode);
        }

    }

    /**
     * Shows the current selection count again, as after the list changed under an open mode; once
     * no row is selected any more, as after the selected rows were deleted, the mode ends.
     */
    public final void refresh() {
        if (actionMode != null) {
            if (adapter.getSelectedCount() == 0) {
                finishMode();
            } else {
                updateTitle(adapter.getSelectedCount());
            }
        }
    }

    /**
     * A listener decides how the count is shown. Without one, the count itself becomes the mode
     * title.
     */
    public final void updateTitle(int count) {
        ActionModeListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onCountChanged(actionMode, count);
        } else {
            ActionMode mode = actionMode;
            if (mode != null) {
                mode.setTitle(String.valueOf(count));
            }
        }

    }

    public interface ActionModeListener extends ActionMode.Callback {
        @Override
        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        @Override
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        @Override
        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        @Override
        void onDestroyActionMode(ActionMode mode);

        void onCountChanged(ActionMode mode, int count);
    }
}
