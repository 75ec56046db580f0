/*
 * Shows a diary report screen: diary and writing-day counts, achievements, a per-weekday breakdown
 * with week navigation, and a bar chart of how many entries carry each mood. initView sets up ads,
 * the toolbar, the two list adapters, the chart axes and the mood views, then starts one
 * background load whose handlers all receive the view model. observeViewModel attaches helper
 * observers, each holding this activity, to the view model's relays, and setChartData draws a list
 * of bar entries like those the mood-stats relay carries. The week buttons read boundary times
 * kept in the view model and ask it to reload the report for the neighbouring range.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import ads.InterstitialAds;
import activity.BaseActivity;
import app.application.ErrorLogger;
import app.callbacks.ActivityDataObserver;
import app.callbacks.DispatchConsumer;
import app.callbacks.MultiCallback;
import app.callbacks.ScreenUpdateObserver;
import app.callbacks.ScreenUpdateObserver2;
import app.callbacks.ViewUpdateObserver;
import app.data.task.MultiTaskCallable;
import app.tags.ResultConsumer;
import helper.DrawHelper;
import model.Mood;
import premium.AdGate;
import app.report.BackClickListener;
import app.report.RepeatAdapter;
import app.report.TimeSelectListener;
import app.screen.BindScreen;
import ads.AppUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote.QuoteListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ji.adshelper.view.TemplateView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

@BindScreen(layout = R.layout.activity_report, viewModel = ReportViewModel.class)
public class ReportActivity extends BaseActivity<ReportViewModel> {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvDayWriteDiary)
    public TextView tvDayWriteDiary;
    @BindView(R.id.tvDiaries)
    public TextView tvDiaries;
    @BindView(R.id.tvAchiement)
    public TextView tvAchiement;
    @BindView(R.id.recyclerViewAchievements)
    public RecyclerView recyclerViewAchievements;
    @BindView(R.id.tvWeek)
    public TextView tvWeek;
    @BindView(R.id.buttonPreviousWeek)
    public View buttonPreviousWeek;
    @BindView(R.id.buttonNextWeek)
    public View buttonNextWeek;
    @BindView(R.id.recyclerViewWeeks)
    public RecyclerView recyclerViewWeeks;
    @BindView(R.id.spinnerTime)
    public Spinner spinnerTime;
    @BindView(R.id.barchart)
    public BarChart barChart;
    @BindView(R.id.adsTemplate)
    public TemplateView adsTemplate;
    @BindView(R.id.adsGroup)
    public CardView adsGroup;
    /**
     * Ten mood views bound in id order; initView pairs index i with Mood.values()[i], so the order
     * of ids here decides which mood each view shows.
     */
    @BindViews({R.id.moodView1, R.id.moodView2, R.id.moodView3, R.id.moodView4, R.id.moodView5,
            R.id.moodView6, R.id.moodView7, R.id.moodView8, R.id.moodView9, R.id.moodView10
    })
    public MoodView[] moodViews;
    public DrawHelper loadingDialog;
    /**
     * Adapter for the per-weekday rows; it is created in initView, so it is null before that call.
     */
    public ItemAdapter<ReportUI$ItemWeek> weekAdapter;
    public ItemAdapter<ReportUI$ItemAchievement> achievementAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Ad-free users get the native ad template hidden; everyone else has it filled into the
        // card by the ad helper, with no callback.
        if (AdGate.isAdFree()) {
            adsTemplate.setVisibility(View.GONE);
        } else {
            InterstitialAds.loadTemplate(adsGroup, adsTemplate, null);
        }
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above; calling it before
        // setSupportActionBar would give no action bar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        weekAdapter = new ItemAdapter<ReportUI$ItemWeek>();
        recyclerViewWeeks.setAdapter(weekAdapter);

        achievementAdapter = new ItemAdapter<>();
        recyclerViewAchievements.setAdapter(achievementAdapter);
        // chart
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // x axis spans from -1 up to the number of moods
        float xAxisMax = (float) Mood.values().length;
        // The view model places each bar at x = mood ordinal, so with ten moods the bars sit at
        // 0..9 and the range -1..10 leaves one empty slot on each side.
        xAxis.setAxisMaximum(xAxisMax);
        xAxis.setAxisMinimum(-1.0F);

        // left axis starts at zero
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0.0F);

        // The right axis stays attached but is fully hidden, so only the left axis shows values.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        // The description and legend are switched off; the single data set is built with an empty
        // label, so a legend would add nothing.
        barChart.setDescription(null);
        barChart.getLegend().setEnabled(false);
        // Scaling is disabled so the fixed axis range set above stays in view.
        barChart.setScaleEnabled(false);
        barChart.setDrawValueAboveBar(false);
        // Mood must have at least as many values as there are mood views, or indexing
        // Mood.values() throws; any extra moods get no view.
        for (int i = 0; i < moodViews.length; i++) {
            moodViews[i].setData(Mood.values()[i]);
        }
        spinnerTime.setAdapter(new RepeatAdapter());
        spinnerTime.setOnItemSelectedListener(new TimeSelectListener(this));
        // load the initial report in the background
        Disposable disposable = Single.fromCallable(new MultiTaskCallable(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DispatchConsumer(viewModel))
                .doFinally(new MultiCallback(viewModel))
                .subscribe(new ResultConsumer(viewModel), ErrorLogger.INSTANCE);
        // The callable runs on the io scheduler, and its result, the subscribe hook, the finally
        // hook and errors are all handled on the main thread; registering the subscription with
        // the view model's disposables ties its lifetime to that collection rather than to this
        // activity.
        viewModel.getDisposables().add(disposable);
    }

    @Override
    public void observeViewModel() {
        // Each relay gets its own observer object holding this activity, so relay updates reach
        // the views only through those helpers.
        viewModel.loadingSubject.observe(this, new ActivityDataObserver(this));
        viewModel.summarySubject.observe(this, new ViewUpdateObserver(this));
        viewModel.weekSummarySubject.observe(this, new ScreenUpdateObserver(this));
        viewModel.moodStatsSubject.observe(this, new ScreenUpdateObserver2(this));
    }

    /**
     * Rebuilds the chart from scratch on every call: one data set in the theme's icon colour with
     * value text off, then invalidate forces a redraw; an empty list leaves the chart with no
     * bars.
     */
    public final void setChartData(List<BarEntry> statsPoints) {
        BarDataSet series = new BarDataSet(statsPoints, "");
        int iconColor = AppUtils.resolveThemeAttr(this, R.attr.iconColor);
        // bars are drawn in the theme's icon colour only
        series.setColor(iconColor);
        BarData barData = new BarData(series);
        // BarData hands back its sets as a generic list, so each is cast to IBarDataSet to turn
        // off value text; here there is only the one set.
        for (Object set : barData.getDataSets()) {
            ((IBarDataSet) set).setDrawValues(false);
        }
        barChart.setData(barData);
        barChart.invalidate();
    }

    @OnClick({R.id.buttonBestQuote, R.id.buttonMore, R.id.buttonNextWeek, R.id.buttonPreviousWeek})
    public void onViewClicked(View view) {
        // Only four ids are handled; any other id matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.buttonMore:
                startActivity(new Intent(this, AchievementListActivity.class));
                break;
            case R.id.buttonPreviousWeek: {
                // A stored value of 0, which is also the default passed when nothing is stored,
                // means there is no earlier week, so the click is ignored.
                long startWeekTime = viewModel.previousWeekTime.valueOrDefault(0L);
                if (startWeekTime == 0L) {
                    return;
                }
                Calendar instance = Calendar.getInstance();

                // The range ends at 23:59:59 on the stored day and starts at 00:00:00 seven days
                // earlier; e.g. a stored Monday 10:00 gives the previous Monday 00:00:00 through
                // this Monday 23:59:59.
                instance.setTimeInMillis(startWeekTime);
                instance.set(Calendar.HOUR_OF_DAY, 23);
                instance.set(Calendar.MINUTE, 59);
                instance.set(Calendar.SECOND, 59);
                long endWeekTime = instance.getTimeInMillis();

                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                // Adding to DAY_OF_WEEK moves the date by whole days and rolls over month and year
                // boundaries.
                instance.add(Calendar.DAY_OF_WEEK, -7);
                startWeekTime = instance.getTimeInMillis();
                viewModel.loadReport(startWeekTime, endWeekTime);
                break;
            }
            case R.id.buttonNextWeek: {
                // Same guard as for the previous week: 0 means there is no later week to show.
                long startWeekTime = viewModel.nextWeekTime.valueOrDefault(0L);
                if (startWeekTime == 0L) {
                    return;
                }
                Calendar instance = Calendar.getInstance();

                instance.setTimeInMillis(startWeekTime);
                // Here the stored day is the start instead: e.g. a stored Monday 10:00 gives
                // Monday 00:00:00 through the following Monday 23:59:59, because seven days are
                // added before the end-of-day time is set.
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                startWeekTime = instance.getTimeInMillis();

                instance.add(Calendar.DAY_OF_WEEK, 7);
                instance.set(Calendar.HOUR_OF_DAY, 23);
                instance.set(Calendar.MINUTE, 59);
                instance.set(Calendar.SECOND, 59);
                long endWeekTime = instance.getTimeInMillis();
                viewModel.loadReport(startWeekTime, endWeekTime);
                break;
            }
            case R.id.buttonBestQuote:
                startActivity(new Intent(this, QuoteListActivity.class));
                break;
        }
    }
}
