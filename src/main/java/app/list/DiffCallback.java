package app.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import x6.ModelItem;

/**
 * Diff callback over two lists of ModelItem. Both references are held as given, so neither list
 * may change while a diff runs, because positions index straight into them.
 */
public class DiffCallback<T extends ModelItem<?>> extends DiffUtil.Callback {

    public List<? extends T> oldItems;
    public List<? extends T> newItems;

    /**
     * Returns whether the items at the given positions are equal.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Compares the items themselves, while areItemsTheSame compares only their models.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    /**
     * Returns whether the models of the items at the given positions are equal.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItems.get(oldItemPosition).getModel(), newItems.get(newItemPosition).getModel());
    }

    /**
     * Returns the size of the old list.
     *
     * @return The size of the old list.
     */
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    /**
     * Returns the size of the new list.
     *
     * @return The size of the new list.
     */
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    /**
     * Both lists must be non-null; a null list throws as soon as its size or an element is read.
     */
    public DiffCallback(List<? extends T> oldItemList, List<? extends T> newItemList) {
        oldItems = oldItemList;
        newItems = newItemList;
    }

}
