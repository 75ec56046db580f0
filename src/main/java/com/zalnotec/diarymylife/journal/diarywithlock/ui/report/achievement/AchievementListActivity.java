/*
 * Shows the achievements in a three-column grid inside a RecyclerView, under a toolbar with an up
 * arrow. setupView wires the toolbar, adapter and grid layout. It then starts a one-shot RxJava
 * load that calls AchievementListLoader.instance on the IO scheduler and hands the result or error
 * to consumers on the main thread. The doOnSubscribe, doFinally and success consumers all receive
 * the view model. setupObservers attaches observers, each holding this activity, to the view
 * model's achievementUnlocked and achievements live data.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.achievement.ui.AchievementItemClickListener;
import app.achievement.ui.AchievementListLoader;
import app.achievement.ui.AchievementSpanSizeLookup;
import app.achievement.ui.AchievementViewModel;
import app.achievement.ui.MultiClickListener;
import app.callbacks.ActivityDataObserver;
import app.callbacks.CaptureResultHandler;
import app.callbacks.DispatchConsumer;
import app.callbacks.ReportingErrorConsumer;
import app.callbacks.ViewUpdateObserver;
import app.handlers.MultiCallback;
import app.screen.BindScreen;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import activity.BaseActivity;

import helper.DrawHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@BindScreen(layout = R.layout.activity_achievement_list, viewModel = AchievementViewModel.class)
public class AchievementListActivity extends BaseActivity<AchievementViewModel> {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public DrawHelper loadingDialog;

    public adapter.ItemAdapter<items.ListItem<?>> adapter;

    @Override
    public void setupView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first; without it getSupportActionBar returns null here and
        // this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MultiClickListener(this));

        adapter = new adapter.ItemAdapter<>();
        adapter.addListener(new AchievementItemClickListener(this));

        // The grid has three spans per row, and the span size lookup decides how many of the three
        // each item covers; an item given 3 fills a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new AchievementSpanSizeLookup(this));

        // The layout manager is set before the adapter, so the adapter's first layout pass already
        // uses the grid.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Loads the achievements in the background and delivers them to the view model on the main thread
        Disposable disposable = Single.fromCallable(AchievementListLoader.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CaptureResultHandler(viewModel)).doFinally(new MultiCallback(viewModel))
                .subscribe(new DispatchConsumer(viewModel), ReportingErrorConsumer.PRINT_ONLY_A);
        // The subscription is stored in the view model's disposables, so its lifetime is tied to
        // the view model rather than to this one local variable.
        viewModel.getDisposables().add(disposable);
    }

    @Override
    public void setupObservers() {
        // Both observers are bound to this activity as lifecycle owner, so they only receive
        // values while it is started and are removed when it is destroyed.
        viewModel.achievementUnlocked.observe(this, new ActivityDataObserver(this));

        viewModel.achievements.observe(this, new ViewUpdateObserver(this));

    }
}
