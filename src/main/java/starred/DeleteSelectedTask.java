/*
 * For each selected position that holds a MainUI$Item, runs repository.observeDiary on its diary
 * and waits for it to complete. The positions index into the items list, and other item types are
 * skipped.
 */
package starred;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import io.reactivex.functions.Action;

import ui.adapter.AbstractSelectableItem;

import java.util.List;
import java.util.Set;

public final class DeleteSelectedTask implements Action {

    public final StarredViewModel adapter;
    public final Set selectedIds;
    public final List items;

    public DeleteSelectedTask(StarredViewModel adapter, Set selectedIds, List items) {
        this.adapter = adapter;
        this.selectedIds = selectedIds;
        this.items = items;
    }

    @Override
    public final void run() {
        for (Integer position : (Set<Integer>) selectedIds) {
            AbstractSelectableItem item = (AbstractSelectableItem) items.get(position);
            if (item instanceof MainUI$Item) {
                // blockingAwait holds the calling thread until each call finishes, one after
                // another, which is why the delete flow subscribes this task on the io scheduler.
                adapter.repository.observeDiary(((MainUI$Item) item).diary).blockingAwait();
            }
        }
    }
}
