package search;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;

import adapter.ItemAdapter;
import listeners.AdapterUpdateListener;

/**
 * Shows the number of results after each change of the list. The call that comes when the
 * listener is added, before any search, only clears the activity's enabled flag.
 */
public final class ItemSelectListener implements AdapterUpdateListener {
    public final SearchActivity activity;

    public ItemSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(ItemAdapter adapter, int count) {
        if (activity.enabled) {
            activity.enabled = false;
        } else {
            activity.tvSearchCount.setText(activity.getString(R.string.format_search_count, count));
        }
    }
}
