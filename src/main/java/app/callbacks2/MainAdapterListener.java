/*
 * Asks the main view model for more diaries when the list adapter reports its load-more point. The
 * no-more-data callback is ignored.
 */
package app.callbacks2;

import adapter.ItemAdapter;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import listeners.LoadMoreListener;

public class MainAdapterListener implements LoadMoreListener {

    public final MainActivity activity;

    public MainAdapterListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the adapter's reported size is passed to loadDiaries; position is not used.
     */
    @Override
    public void onLoadMore(final ItemAdapter<?> adapter, final int position, final int size) {
        final boolean isRunning = MainActivity.isRunning;
        ((MainViewModel) activity.viewModel).loadDiaries(size);
    }

    /**
     * Nothing happens when the adapter reports that there is no more data.
     */
    @Override
    public void noMoreLoad(final ItemAdapter<?> adapter, final int position) {
    }
}
