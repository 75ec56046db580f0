/*
 * Orders Tag objects by id, largest first, through one shared stateless instance.
 */
package app.tags;

import app.diary.model.Tag;

import java.util.Comparator;

public final class IdDescComparator implements Comparator {
    public static final IdDescComparator INSTANCE = new IdDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so ids 5 and 9 sort as 9, then 5.
        return Long.compare(((Tag) second).getId(), ((Tag) first).getId());
    }
}
