/*
 * Forwards paging requests from the list to the starred view model; the cast fails unless the
 * activity's viewModel is a StarredViewModel.
 */
package starred;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import adapter.ItemAdapter;

import listeners.LoadMoreListener;

public class StarredPageListener implements LoadMoreListener {

    public final StarredActivity activity;

    public StarredPageListener(StarredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(ItemAdapter<?> adapter, int position, int currentPage) {
        ((StarredViewModel) activity.viewModel).loadPage(currentPage);
    }

    /**
     * Reaching the end of the data needs no action here.
     */
    @Override
    public void noMoreLoad(ItemAdapter<?> adapter, int position) {

    }
}
