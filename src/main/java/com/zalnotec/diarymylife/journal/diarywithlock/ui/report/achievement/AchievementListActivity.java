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
import observer.DispatchConsumer;
import app.callbacks.ReportingErrorConsumer;
import app.callbacks.ViewUpdateObserver;
import app.handlers.MultiCallback;
import app.screen.BindScreen;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import activity.BaseActivity;

import helper.DrawHelper;

@BindScreen(layout = R.layout.activity_achievement_list, viewModel = AchievementViewModel.class)
public class AchievementListActivity extends BaseActivity<AchievementViewModel> {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public DrawHelper drawHelper;

    public adapter.ItemAdapter<items.ListItem<?>> adapter;

    @Override
    public void setupView(Bundle savedInstanceState) {
        d(toolbar);
        b().m(true);
        toolbar.setNavigationOnClickListener(new MultiClickListener(this));

        adapter = new adapter.ItemAdapter<>();
        adapter.addListener(new AchievementItemClickListener(this));

        // Three columns per row; the span-size lookup decides how many of the three each item
        // takes, so a full-width row uses all 3.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.m = new AchievementSpanSizeLookup(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Loads the achievements in the background and delivers them to the view model on the main thread
        q8.b_2 disposable = new d9.i_2<>(AchievementListLoader.INSTANCE).m(y9.a_2.c).j(p8.a_2.a())
                .f(new DispatchConsumer(viewModel)).e(new MultiCallback(viewModel))
                .k(new CaptureResultHandler(viewModel), ReportingErrorConsumer.INSTANCE);
        // The subscription is kept with the view model's disposables, not in a field of this
        // activity.
        viewModel.getDisposables().c(disposable);
    }

    @Override
    public void setupObservers() {
        viewModel.achievementUnlocked.observe(this, new ActivityDataObserver(this));

        viewModel.achievements.observe(this, new ViewUpdateObserver(this));

    }
}
