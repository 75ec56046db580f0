package quote;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote.QuoteListActivity;

/**
 * Tells the quote screen's view model which page is shown, so the favourite button follows it.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final QuoteListActivity activity;

    public PageChangeCallback(QuoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.viewModel.select(activity.adapter.getItem(position));
    }
}
