/*
 * Opens the editor for a tapped search row. The row is read from the activity's own adapter list,
 * not from the adapter passed in.
 */
package search;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;
import util.CollectionUtils;

/** A tap on a search result opens that diary in the editor. */
public final class ItemClickListener implements OnItemClickListener {
    public final SearchActivity activity;

    public ItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        Object item = CollectionUtils.getOrNull(activity.adapter.items, position);
        // Rows that are not diary items, and a null from getOrNull, open nothing.
        if (item instanceof MainUI$Item) {
            AddDiaryActivity.start(activity, ((MainUI$Item) item).diary.getId());
        }
        return false;
    }
}
