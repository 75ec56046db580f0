/*
 * Shows starred diary entries as a paged, endlessly scrolling list with multi-select delete.
 * initView sets up the toolbar, adapter and action mode, then asks StarredViewModel for page 0.
 * observeViewModel wires the model's loading, result, page and empty-state values, plus two event
 * bus subscriptions, to observer objects that receive this activity. The adapter's page size of 20
 * matches the 20 rows per page the view model requests. The toolbar menu opens search limited to
 * starred entries, or a sort popup seeded with the model's current sort order.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.starred;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;

import activity.BaseActivity;
import app.callbacks.ActivityEventObserver;
import app.callbacks.ActivityUpdateObserver;
import app.callbacks.DiaryScreenObserver;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks.ShareAndNavObserver;
import ui.callbacks.BackClickListener;
import bus.EventBus;
import app.ui.item.ProgressItemDelegate;
import app.ui.listeners.ActivityObserver;
import app.ui.listeners.EmptyViewUpdater;
import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import app.tags.BackPressListener;
import app.screen.BindScreen;
import starred.StarredActionModeCallback;
import starred.StarredItemClickListener;
import starred.StarredItemSelectListener;
import starred.StarredPageListener;
import app.diary.support.SyncTask;
import ads.AppUtils;
import types.ListMode;
import types.SearchType;
import helper.DrawHelper;
import common.SortPopup;

@BindScreen(layout = R.layout.activity_starred, viewModel = StarredViewModel.class)
public class StarredActivity extends BaseActivity<StarredViewModel> {

  public static final int FIRST_PAGE = 0;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.emptyView)
  public View emptyView;

  public adapter.ItemAdapter<items.ListItem<?>> adapter = new adapter.ItemAdapter<>();
  public DrawHelper helper;
  public app.list.ActionModeCallback actionMode;
  public boolean loadOnStart = true;

  @Override
  public void initView(Bundle savedInstanceState) {
    helper = new DrawHelper();
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new BackPressListener(this));
    initRecyclerView();
    actionMode = new app.list.ActionModeCallback(this, adapter, R.menu.delete_menu, new StarredActionModeCallback(this));
    actionMode.selectionMode = 1;
    actionMode.disableDragOnActionMode = true;
    // Only page 0 is requested here; later pages depend on the endless scroll listener registered
    // in initRecyclerView.
    viewModel.loadPage(0);
  }

  @Override
  public void observeViewModel() {
    // A Toolbar keeps one navigation listener, so this BackClickListener replaces the
    // BackPressListener from initView if initView ran first.
    toolbar.setNavigationOnClickListener(new BackClickListener(this));
    viewModel.loading.observe(this, new ActivityUpdateObserver(this));
    viewModel.resultLiveData.observe(this, new ActivityEventObserver(this));
    viewModel.pageNumber.observe(this, new ShareAndNavObserver(this));
    viewModel.showEmpty.observe(this, new ActivityObserver(this));
    EventBus.subscribe(DiaryRef.class, this, new LifecycleObserverCallback(this));
    EventBus.subscribe(AchievementEvent.class, this, new DiaryScreenObserver(this));
  }

  private void initRecyclerView() {
    adapter.mode = 1;
    // Must stay equal to the 20 items per page that StarredViewModel.loadPage fetches, or the
    // adapter's idea of a full page will not match what a load returns.
    adapter.setEndlessPageSize(20);
    adapter.setEndlessScrollThreshold(5);
    adapter.addListener(new StarredItemClickListener(this));
    adapter.addListener(new StarredItemSelectListener(this));
    adapter.setEndlessScrollListener(new StarredPageListener(this), new ProgressItemDelegate());
    adapter.addListener(new EmptyViewUpdater(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    final int toolbarIconColor = AppUtils.resolveThemeAttr(this, R.attr.toolbarIconColor);
    // Assumes main_menu has at least three items; with fewer, getItem throws
    // IndexOutOfBoundsException.
    AppUtils.tintDrawables(toolbarIconColor, menu.getItem(0).getIcon(), menu.getItem(1).getIcon(), menu.getItem(2).getIcon());
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menuSearch:
        SearchType searchType = SearchType.STARRED;
        Intent intent = new Intent(this, SearchActivity.class);
        // The enum is passed by ordinal, so the receiving screen must map the int back using the
        // same constant order; reordering SearchType changes what gets searched.
        intent.putExtra("extrasSearchType", searchType.ordinal());
        startActivity(intent);
        break;
      case R.id.menuSort:
        View v = findViewById(R.id.menuSort);
        // Falls back to NEWEST when no sort order has been set, the same default loadPage uses.
        new SortPopup(v, viewModel.sortOrder.getValueOrDefault(ListMode.NEWEST), new SyncTask(this)).show();
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
