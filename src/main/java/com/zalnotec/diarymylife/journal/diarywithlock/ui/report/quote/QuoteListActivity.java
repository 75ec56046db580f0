/*
 * Pages through quotes in a ViewPager2 with favorite, share, next, previous and close buttons.
 * setupView attaches the adapter and a page-change callback, then loads the quotes with
 * ColorsAndQuotesLoader.quotes on the IO scheduler and delivers them to consumers built on the
 * view model on the main thread. setupObservers ties the view model's loading, quotes and favorite
 * live data to observers holding this activity. onViewClicked reads the pager's current position
 * to pick the quote it acts on.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import achievement.ErrorLoggingConsumer;
import achievement.DispatchConsumer;

import app.diary.model.QuoteList;
import app.diary.support.ActionConsumer;
import app.diary.support.SyncListenerAdapter;
import app.callbacks.ActivityEventObserver;
import app.callbacks.ShareAndNavObserver;
import app.screen.BindScreen;
import app.ui.listeners.ActivityObserver;
import app.data.task.ColorsAndQuotesLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import activity.BaseActivity;

import helper.DrawHelper;

import quote.PageChangeCallback;
import quote.StatsViewModel;

@BindScreen(layout = R.layout.activity_quote_list, viewModel = StatsViewModel.class)
public class QuoteListActivity extends BaseActivity<StatsViewModel> {

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager2;

    @BindView(R.id.buttonFavorite)
    public View buttonFavorite;

    @BindView(R.id.buttonShare)
    public View buttonShare;

    @BindView(R.id.buttonNext)
    public View buttonNext;

    @BindView(R.id.buttonPrevious)
    public View buttonPrevious;

    public DrawHelper loadingDialog;

    /**
     * The adapter is created at field initialisation, so it already exists when setupView attaches
     * it to the pager.
     */
    public adapter.ItemAdapter<items.ListItem<?>> adapter = new adapter.ItemAdapter<>();

    @Override
    public void setupView(Bundle savedInstanceState) {
        viewPager2.setAdapter(adapter);

        viewPager2.registerOnPageChangeCallback(new PageChangeCallback(this));

        // Loads the quotes in the background and delivers them to the view model on the main thread
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.fromCallable(ColorsAndQuotesLoader.quotes).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new ActionConsumer(viewModel)).doFinally(new SyncListenerAdapter(viewModel))
                .subscribe(new DispatchConsumer(viewModel), ErrorLoggingConsumer.ERROR_PRINTER);
        // Adding the subscription to the view model's disposables ties its lifetime to the view
        // model.
        viewModel.getDisposables().add(disposable);

    }

    /**
     * The empty override replaces the base class's setupWindow and does not call super, so none of
     * that work runs for this screen.
     */
    @Override
    public void setupWindow() {

    }

    @Override
    public void setupObservers() {
        viewModel.loading.observe(this, new ActivityEventObserver(this));
        viewModel.quotes.observe(this, new ShareAndNavObserver(this));
        viewModel.favorite.observe(this, new ActivityObserver(this));

    }

    /**
     * Favorite and share act on the page the pager shows; if that item is not a QuoteUI$Item, the
     * click does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        // buttonClose has no view field and is reached only through the listener set in the
        // binding class.
        switch (view.getId()) {
            case R.id.buttonClose:
                finish();
                break;

            case R.id.buttonFavorite:
                items.ListItem<?> item1 = adapter.getItem(viewPager2.getCurrentItem());
                if (item1 instanceof QuoteUI$Item) {
                    QuoteList.Quote quote = ((QuoteUI$Item)item1).quote;
                    // The new value comes from the button's activated state, not from the stored
                    // preference. For example, an inactive button stores true under "quote_" plus
                    // the key, then becomes activated.
                    boolean favorite = !buttonFavorite.isActivated();
                    prefs.PreferenceHelper.put("quote_" + quote.getKey(), favorite);
                    buttonFavorite.setActivated(favorite);
                }
                break;

            case R.id.buttonShare:
                items.ListItem<?> item2 = adapter.getItem(viewPager2.getCurrentItem());
                if (item2 instanceof QuoteUI$Item) {
                    QuoteList.Quote quote = ((QuoteUI$Item)item2).quote;
                    // The shared text is the quote, a newline and the author; the subject is
                    // "Quote - " followed by the app name.
                    common.ShareHelper.share(this, quote.getQuote() +
                                    "\n" + quote.getAuthor(),
                            "Quote - " + getString(R.string.app_name),
                            "");
                }
                break;

            case R.id.buttonNext:
                // ViewPager2 clamps the requested page to the valid range, so Next on the last
                // page and Previous on page 0 leave the pager where it is.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                break;

            case R.id.buttonPrevious:
                viewPager2.setCurrentItem(viewPager2.getCurrentItem()  - 1);
                break;
        }
    }
}
