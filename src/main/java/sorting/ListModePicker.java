package sorting;

import types.ListMode;

/**
 * The sort-order choice: the listener is told which ListMode the user picked.
 */
public final class ListModePicker {
    public interface ListModeListener {
        void onListModeSelected(ListMode listMode);
    }
}
