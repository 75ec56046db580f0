/*
 * Shows the diaries for one tag, which arrives as a Tag parcelable under the "data" intent extra.
 * initView sets up the banner, toolbar and adapter listeners, reads the tag and starts loading.
 * observeViewModel connects loading state, the diary list and the page number to callback objects
 * bound to this activity, and adds two event-bus types. The tag's created date is the value handed
 * to the view model before loading.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail;

import app.diary.model.Tag;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import adapter.ItemAdapter;
import ads.AdHelper;
import activity.BaseActivity;
import bus.EventBus;
import app.callbacks.ActivityDataObserver;
import app.callbacks.DiaryScreenObserver;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks.ViewUpdateObserver;
import helper.DrawHelper;
import common.DiaryItemListener;
import app.callbacks2.EmptyViewUpdater;
import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import ui.adapter.AbstractSelectableItem;
import app.achievement.ui.MultiClickListener;
import app.ui.listeners.ActivityObserver;
import app.screen.BindScreen;
import tagdetail.TagDetailViewModel;

@BindScreen(layout = R.layout.activity_hash_tags_detail, viewModel = TagDetailViewModel.class)
public class TagDetailActivity extends BaseActivity<TagDetailViewModel> {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    public View emptyView;
    @BindView(R.id.adsGroup)
    public FrameLayout adsGroup;
    @BindView(R.id.adsContainer)
    public FrameLayout adsContainer;

    public DrawHelper loadingHelper;
    public boolean isFirstLoad = true;
    /**
     * Created with the field rather than in initView, so it exists before initView runs.
     */
    public ItemAdapter<AbstractSelectableItem<?>> itemAdapter = new ItemAdapter<>();

    @Override
    public void observeViewModel() {
        viewModel.loading.observe(this, new ActivityObserver(this));
        viewModel.diaries.observe(this, new LifecycleObserverCallback(this));
        viewModel.pageNumber.observe(this, new DiaryScreenObserver(this));

        EventBus.subscribe(DiaryRef.class, this, new ActivityDataObserver(this));
        EventBus.subscribe(AchievementEvent.class, this, new ViewUpdateObserver(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingHelper = new DrawHelper();

        AdHelper.showBanner(this, adsContainer, adsGroup);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MultiClickListener(this));

        itemAdapter.addListener(new DiaryItemListener(this));
        itemAdapter.addListener(new EmptyViewUpdater(this));
        recyclerView.setAdapter(itemAdapter);

        // A null intent or an absent extra leaves tag null.
        Tag tag = null;
        if (getIntent() != null) {
            tag = getIntent().getParcelableExtra("data");
        }

        if (tag == null) {
            // finish() does not return from this method, so loadData below is still called in this
            // branch.
            finish();
        } else {
            // The view model gets the tag's created date, set before loadData is called.
            viewModel.createdDate.setValue(tag.getCreatedDate());
            // The title is built from the format_tag string resource with the tag title as its
            // argument.
            setTitle(getString(R.string.format_tag, tag.getTitle()));
        }

        viewModel.loadData();
    }
}
