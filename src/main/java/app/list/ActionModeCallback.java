package app.list;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import f.h_2;

import r6.ItemAdapter;

import java.util.Collection;

/**
 * Runs a contextual action mode over an adapter's selection. While the mode is open the adapter is
 * in selectionMode 2, and on destroy it gets back the value held in selectionMode.
 */
public final class ActionModeCallback implements k.a_2.a_3 {
    public final h_2 activity;
    public final ItemAdapter<?> adapter;
    public final ActionModeListener listener;
    public k.a_2 actionMode;
    public final int menuRes;
    /**
     * Restored to the adapter in d. It is never assigned in this class, so it stays 0 unless a
     * caller sets it.
     */
    public int selectionMode;
    public final String tag;
    public boolean started;

    public ActionModeCallback(h_2 activity, ItemAdapter<?> adapter, int menuRes, ActionModeListener listener) {
        this.activity = activity;
        this.adapter = adapter;
        this.menuRes = menuRes;
        this.listener = listener;
        tag = ActionModeCallback.class.getSimpleName();
    }

    /**
     * Returns only whether a mode existed. The selection clear and the reference reset happen in
     * d, not here.
     */
    public final boolean finishMode() {
        if (actionMode != null) {
            k.a_2 it = actionMode;
            if (it != null) {
                it.a();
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
     * A new mode is created only when started is true. Otherwise the position is still toggled and
     * the current mode, possibly null, is returned. The title starts at 0, and updateSelection
     * then sets the real count.
     */
    public final k.a_2 startActionMode(int position) {
        if (started) {
            if (actionMode == null) {
                actionMode = activity.a().y(this);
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
    public boolean a(k.a_2 mode, MenuItem item) {
        return listener != null ? listener.a(mode, item) : false;
    }

    @Override
    public boolean b(k.a_2 mode, Menu menu) {
        if (mode != null) {
            MenuInflater it = mode.d();
            it.inflate(menuRes, menu);
        }

        f7.Logger.log("ActionMode is active!", tag);
        // From here on every tap toggles, which also lets a tap deselect.
        adapter.selectionMode = 2;
        // With no listener the mode is always created; a listener can block it by returning false.
        return listener == null || listener.b(mode, menu);
    }

    @Override
    public boolean c(k.a_2 mode, Menu menu) {
        boolean prepared = listener != null && listener.c(mode, menu);
        return prepared;
    }

    @Override
    public void d(k.a_2 mode) {
        f7.Logger.log("ActionMode is about to be destroyed!", tag);
        // The order is restore the mode, clear the selection, then drop the reference, so isActive
        // is already false when the listener hears of it.
        adapter.selectionMode = selectionMode;
        adapter.clearSelection();
        actionMode = null;
        if (listener != null) {
            listener.d(mode);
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
            k.a_2 mode = actionMode;
            if (mode != null) {
                mode.m(String.valueOf(count));
            }
        }

    }

    public interface ActionModeListener extends k.a_2.a_3 {
        @Override
        boolean a(k.a_2 mode, MenuItem item);

        @Override
        boolean b(k.a_2 mode, Menu menu);

        @Override
        boolean c(k.a_2 mode, Menu menu);

        @Override
        void d(k.a_2 mode);

        void onCountChanged(k.a_2 mode, int count);
    }
}
