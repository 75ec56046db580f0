/*
 * A screen that lists mood styles in a RecyclerView and reports on back press whether a change was
 * made. setupViews installs the toolbar, configures the adapter and its item-click listener, and
 * starts an asynchronous load from MoodSource. That load runs on the io scheduler and delivers its
 * result on the main thread to the view model. observeViewModel subscribes to the view model's
 * items and doAction streams, tied to this activity's lifecycle. On back press, the hasChanges
 * flag decides whether an AchievementEvent is posted and RESULT_OK is returned before the activity
 * finishes.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood;

import changemood.MoodItemClickListener;
import changemood.MoodSource;
import changemood.ReviewViewModel;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import app.callbacks.ActivityClickListener;
import app.callbacks.ShareAndNavObserver;
import app.diary.support.ActionConsumer;
import app.diary.support.SyncListenerAdapter;
import app.screen.BindScreen;
import app.ui.listeners.ActivityObserver;
import diary.model.AchievementEvent;
import achievement.DispatchConsumer;
import bus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import activity.BaseActivity;
import helper.DrawHelper;
import app.application.ErrorLogger;
import adapter.ItemAdapter;

@BindScreen(
        layout = R.layout.activity_change_mood_style,
        viewModel = ReviewViewModel.class)
public class ChangeMoodStyleActivity extends BaseActivity<ReviewViewModel> {

    public static final int REQUEST_CODE = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar     toolbar;

    public ItemAdapter<ChangeMoodUI$Item> moodAdapter = new ItemAdapter<>();
    /**
     * Starts false and is read only in onBackPressed, where it gates both the event post and the
     * result code.
     */
    public boolean hasChanges = false;
    public DrawHelper loadingDialog;

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        // The view type is set before the adapter is attached to the RecyclerView, so the first
        // layout pass already uses it.
        moodAdapter.viewType = 1;
        moodAdapter.addListener(new MoodItemClickListener(this));
        recyclerView.setAdapter(moodAdapter);
        ReviewViewModel viewModel = this.viewModel;
        // Fails fast if the base class has not yet created the view model, before any subscription
        // is built against it.
        Objects.requireNonNull(viewModel);
        // fromCallable invokes the source on an io thread. The doOnSubscribe action runs when the
        // subscription starts, and the doFinally action runs once the Single succeeds, fails or is
        // disposed. A success goes to DispatchConsumer and an error goes to ErrorLogger, so a
        // failed load is logged rather than thrown.
        MoodSource source = MoodSource.INSTANCE;
        // The subscription is handed to the view model so it is disposed with it
        Disposable disposable = Single.fromCallable(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ActionConsumer(viewModel)).doFinally(new SyncListenerAdapter(viewModel))
                .subscribe(new DispatchConsumer(viewModel), ErrorLogger.INSTANCE);
        viewModel.disposables().add(disposable);
    }

    @Override
    public void observeViewModel() {
        viewModel.items.observe(this, new ShareAndNavObserver(this));
        viewModel.doAction.observe(this, new ActivityObserver(this));
    }

    @Override
    public void onDataLoaded(List<String> allTags) {

    }

    @Override
    public void onBackPressed() {
        // finish is always reached. When hasChanges is false, no result is set, and the caller
        // sees the activity's default result of RESULT_CANCELED unless a result was set elsewhere.
        if (hasChanges) {
            EventBus.post(new AchievementEvent());
            setResult(RESULT_OK);
        }
        finish();
    }
}
