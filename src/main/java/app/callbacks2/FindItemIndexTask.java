/*
 * Searches a list of adapter rows for the diary with a given id, as a Callable. The kind field
 * picks one of three branches, but all three are built and search the same way. Each scans from
 * the start, skips rows that are not MainUI$Item, and returns the first index whose diary id
 * matches. If nothing matches, call throws a NullPointerException instead of returning.
 */
package app.callbacks2;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;

import java.util.List;
import java.util.concurrent.Callable;

import app.diary.model.Diary;

public final class FindItemIndexTask implements Callable {

    /**
     * 1 and 2 have their own cases; every other value takes the default branch.
     */
    public final int kind;

    public final List items;

    public final long itemId;

    /**
     * Every case stores the same two values, so kind does not change what is kept.
     */
    public FindItemIndexTask(final List items, final long itemId, final int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.items = items;
                this.itemId = itemId;
                break;
            case 1:
                this.items = items;
                this.itemId = itemId;
                break;
            case 2:
                this.items = items;
                this.itemId = itemId;
                break;
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            default: {
                final List items = this.items;
                // The index counts all rows, including rows that are not MainUI$Item. For rows
                // [other row, diary id 7, diary id 9] and itemId 9, the result is 2, boxed as an
                // Integer.
                for (int i = 0, len = items.size(); i < len; ++i) {
                    final Object item = items.get(i);
                    if (item instanceof MainUI$Item) {
                        final Diary diary1 =
                                ((MainUI$Item) item).diary;
                        if (diary1.getId() == itemId) return i;
                    }
                }
                break;
            }
            case 1: {
                final List items = this.items;
                for (int i = 0, len = items.size(); i < len; ++i) {
                    final Object item = items.get(i);
                    if (item instanceof MainUI$Item) {
                        final Diary diary1 =
                                ((MainUI$Item) item).diary;
                        if (diary1.getId() == itemId) return i;
                    }
                }
                break;
            }
            case 2: {
                final List items = this.items;
                for (int i = 0, len = items.size(); i < len; ++i) {
                    final Object item = items.get(i);
                    if (item instanceof MainUI$Item) {
                        final Diary diary1 =
                                ((MainUI$Item) item).diary;
                        if (diary1.getId() == itemId) return i;
                    }
                }
                break;
            }
        }
        // No item with the requested id
        throw null;
    }
}
