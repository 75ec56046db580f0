/*
 * Shows the list of hash tags with a banner ad and an up button, and opens a dialog to add a tag.
 * initView sets up the toolbar and the adapter with its two listeners, then asks the view model to
 * load tags. observeViewModel attaches a callback object bound to this activity to each of four
 * LiveData fields of the view model. It also subscribes to DiaryRef and AchievementEvent on the
 * event bus. Those callbacks can reach the adapter and the views set by the binding class through
 * this activity.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.tags;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;

import adapter.ItemAdapter;
import ads.AdHelper;
import activity.BaseActivity;
import bus.EventBus;
import app.callbacks.ActivityDataObserver;
import app.callbacks.DiaryScreenObserver;
import app.callbacks.LifecycleObserverCallback;
import app.callbacks.ShareAndNavObserver;
import app.callbacks.ViewUpdateObserver;
import helper.DrawHelper;
import ui.callbacks.BackClickListener;
import ui.dialog.BaseDialogFragment;
import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import tags.ui.HashTagsViewModel;
import tags.ui.TagActionListener;
import tags.ui.CreateTagListener;
import app.ui.listeners.ActivityObserver;
import app.screen.BindScreen;
import tagitems.TagItemListener;

@BindScreen(layout = R.layout.activity_hash_tags, viewModel = HashTagsViewModel.class)
public class HashTagsActivity extends BaseActivity<HashTagsViewModel> {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.adsGroup)
    public FrameLayout adsGroup;
    @BindView(R.id.adsContainer)
    public FrameLayout adsContainer;

    public ItemAdapter<TagUI$TagItem> adapter;
    public DrawHelper loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new DrawHelper();

        AdHelper.showBanner(this, adsContainer, adsGroup);

        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar has run, so
        // these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // Both listeners are added before the adapter is attached and before loadTags, so events
        // from the first items shown are already handled.
        adapter = new ItemAdapter<>();
        adapter.addListener(new TagItemListener(this));
        adapter.addListener(new TagActionListener(this));
        recyclerView.setAdapter(adapter);

        // Loading starts only after the banner, toolbar and list are ready.
        viewModel.loadTags();
    }

    @Override
    public void observeViewModel() {
        viewModel.flagState.observe(this, new ShareAndNavObserver(this));
        viewModel.tags.observe(this, new ActivityObserver(this));
        viewModel.selectedPosition.observe(this, new LifecycleObserverCallback(this));
        viewModel.selectedTag.observe(this, new DiaryScreenObserver(this));

        // Two event types from the app event bus, besides the LiveData fields above, are routed to
        // callbacks bound to this activity.
        EventBus.subscribe(DiaryRef.class, this, new ActivityDataObserver(this));
        EventBus.subscribe(AchievementEvent.class, this, new ViewUpdateObserver(this));
    }

    @OnClick(R.id.buttonAdd)
    public void onViewClicked() {
        BaseDialogFragment dialog = new AddTagDialog();
        dialog.putArg("data", null);
        dialog.putArg("callback", new CreateTagListener(this));
        dialog.showIfAbsent(getSupportFragmentManager());
    }
}
