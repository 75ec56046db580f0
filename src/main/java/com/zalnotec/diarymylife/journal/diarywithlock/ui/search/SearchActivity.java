/*
 * Searches entries as the user types and shows the results in a RecyclerView, with a result count,
 * a progress view and a query field. setupView sets up the toolbar and the adapter's two
 * listeners, then puts the search type from the intent into the view model. setupObservers runs a
 * search on every non-empty edit and clears the list when the field is emptied. It also attaches
 * observers for items, loading and item count, and listens on the event bus for DiaryRef and
 * AchievementEvent posts. onClearClicked serves both the clear button and the emptied-field case.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.utils.Log;

import app.callbacks.ActivityEventObserver;
import app.callbacks.ActivityUpdateObserver;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks.ShareAndNavObserver;
import app.handlers.ViewClickHandler;
import app.screen.BindScreen;
import app.ui.listeners.ActivityObserver;
import ui.callbacks.BackClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import types.SearchType;

import diary.model.AchievementEvent;
import diary.model.DiaryRef;

import activity.BaseActivity;

import bus.EventBus;

import search.ItemClickListener;
import search.ItemSelectListener;
import search.ItemsLoader;

@BindScreen(layout = R.layout.activity_search, viewModel = ItemsLoader.class)
public class SearchActivity extends BaseActivity<ItemsLoader> {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tvSearchCount)
    public TextView tvSearchCount;

    @BindView(R.id.progress)
    public View progress;

    @BindView(R.id.editQuery)
    public EditText editQuery;

    public adapter.ItemAdapter<items.ListItem<?>> adapter = new adapter.ItemAdapter<>();
    public boolean enabled = true;
    public static final int staticMarker = 0;

    @Override
    public void setupView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A toolbar keeps only one navigation listener, and setupObservers sets another one.
        // Whichever of the two methods runs later decides which listener is active.
        toolbar.setNavigationOnClickListener(new ViewClickHandler(this));

        adapter.addListener(new ItemClickListener(this));
        adapter.addListener(new ItemSelectListener(this));
        recyclerView.setAdapter(adapter);

        // A missing extra gives 0, the first SearchType constant. A value outside values() throws
        // ArrayIndexOutOfBoundsException.
        int searchType = getIntent().getIntExtra("extrasSearchType", 0);
        // setValue needs the main thread, which holds here because setupView runs inside the
        // activity's setup.
        viewModel.searchType.setValue(SearchType.values()[searchType]);

    }

    @Override
    public void setupObservers() {
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reaches this point, including programmatic ones. An empty query
                // empties the list instead of searching, so typing "ab" and then deleting both
                // letters runs two searches and then one clear.
                if (editQuery.getText().toString().isEmpty()) {
                    onClearClicked();
                } else {
                    viewModel.search(editQuery.getText().toString());
                }
            }
        });

        viewModel.items.observe(this, new ActivityUpdateObserver(this));
        viewModel.loading.observe(this, new ActivityEventObserver(this));
        viewModel.itemCount.observe(this, new ShareAndNavObserver(this));

        // The event bus subscriptions are bound to this activity as lifecycle owner, so they stop
        // with it.
        EventBus.observe(DiaryRef.class, this, new ActivityObserver(this));
        EventBus.observe(AchievementEvent.class, this, new LifecycleObserverCallback(this));

    }

    // Removes the scrollable headers, footers and all items from the adapter
    @OnClick
    public void onClearClicked() {
        Log.d("clearAll views");
        if (!adapter.getScrollableHeaders().isEmpty()) {
            // The adapter logs "Remove all scrollable headers", takes them out of its items and
            // reports the removed range before it forgets them.
            adapter.removeAllScrollableHeaders();
        }
        if (!adapter.getScrollableFooters().isEmpty()) {
            adapter.removeAllScrollableFooters();
        }
        // With headers and footers already gone, the range from 0 to getItemCount() covers every
        // remaining item; for example 12 items gives removeRange(0, 12). The null payload passes
        // nothing extra along with the removal.
        adapter.removeRange(0, adapter.getItemCount(), null);
        // GONE also frees the progress view's layout space, unlike INVISIBLE.
        progress.setVisibility(View.GONE);
    }
}
