/*
 * Shows a month calendar above a list of the diary entries for the selected day. Two load paths
 * share one shape: build a [from, to) millisecond range, run DiaryListLoader on the io scheduler,
 * map the result through DiaryListTransformer, and deliver it on the main thread. The range is
 * tagged with the key "from-to", and each subscription is added to the view model's disposables.
 * loadDay covers one day, loadMonth covers the displayed month. Calendar callbacks and
 * reloadForSelectedDay decide which loads run. The add button opens AddDiaryActivity with the
 * selected day's time.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.marcohc.robotocalendar.RobotoCalendarView;

import adapter.ItemAdapter;
import ads.AdHelper;
import activity.BaseActivity;
import bus.EventBus;
import app.callbacks.ActivityEventObserver;
import app.callbacks.ActivityStateObserver;
import app.callbacks.ActivityUpdateObserver;
import app.callbacks.ShareAndNavObserver;
import app.diary.support.CallbackAdapter;
import app.application.ErrorLogger;
import app.diary.support.ActionConsumer;
import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import achievement.ResultConsumer;
import ui.adapter.AbstractSelectableItem;
import app.ui.listeners.ActivityObserver;
import app.ui.listeners.CalendarItemClickListener;
import app.ui.listeners.DiaryListLoader;
import app.ui.listeners.DiaryListTransformer;
import app.ui.listeners.EmptyViewUpdater;
import app.tags.BackPressListener;
import recording.DataConsumer;
import app.screen.BindScreen;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

@BindScreen(layout = R.layout.activity_calendar, viewModel = CalendarViewModel.class)
public class CalendarActivity extends BaseActivity<CalendarViewModel> {

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.calendarView) public RobotoCalendarView calendarView;
  @BindView(R.id.progress) public View progress;
  @BindView(R.id.emptyView) public View emptyView;
  @BindView(R.id.adsGroup) public FrameLayout adsGroup;
  @BindView(R.id.adsContainer) public FrameLayout adsContainer;

  /**
   * Created at field initialisation so that initViews can attach its listeners before handing the
   * adapter to the RecyclerView.
   */
  public ItemAdapter<AbstractSelectableItem<?>> adapter = new ItemAdapter<>();
  public boolean initialLoad = true;

  @Override public void observeViewModel() {
    calendarView.setRobotoCalendarListener(
        new RobotoCalendarView.RobotoCalendarListener() {
          // b and c both reload the month shown by calendarView.getDate().
          @Override public void b() {
            loadMonth();
          }

          @Override public void c() {
            loadMonth();
          }

          // This callback is ignored.
          @Override public void a(Date date) {}

          @Override public void d(Date date) {
            // The Date is turned into a fresh Calendar because loadDay changes the fields of the
            // Calendar it is given.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            loadDay(calendar);
          }
        });

    viewModel.progressState.observe(this, new ActivityStateObserver(this));
    viewModel.diaryItems.observe(this, new ActivityUpdateObserver(this));
    viewModel.dateEntries.observe(this, new ActivityEventObserver(this));
    EventBus.subscribe(DiaryRef.class, this, new ShareAndNavObserver(this));
    EventBus.subscribe(AchievementEvent.class, this, new ActivityObserver(this));
  }

  @Override public void initViews(Bundle savedInstanceState) {
    AdHelper.showBanner(this, adsContainer, adsGroup);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new BackPressListener(this));

    adapter.addListener(new CalendarItemClickListener(this));
    adapter.addListener(new EmptyViewUpdater(this));

    recyclerView.setAdapter(adapter);

    // The first screen shows today's entries and the calendar's current month.
    loadDay(Calendar.getInstance());
    loadMonth();
  }

  @OnClick public void onAddClicked() {
    // If no day is selected, the new entry is stamped with the current time.
    final long instance = calendarView.getSelectedDay() != null ? calendarView.getSelectedDay().getTime() : System.currentTimeMillis();
    Intent intent = new Intent(this, AddDiaryActivity.class);
    intent.putExtra("extrasTime", instance);
    startActivity(intent);
  }

  public final void reloadForSelectedDay() {
    Calendar calendar = Calendar.getInstance();
    if (calendarView.getSelectedDay() != null) {
      calendar.setTime(calendarView.getSelectedDay());
    }
    // itemsByRange is cleared before both reloads, so entries stored under earlier range keys are
    // not reused.
    viewModel.itemsByRange.clear();
    loadDay(calendar);
    loadMonth();
  }

  public final void loadMonth() {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(calendarView.getDate());
    // These steps truncate the displayed date to midnight on the first of its month, which becomes
    // the inclusive start.
    calendar.set(Calendar.HOUR_OF_DAY, 00);
    calendar.set(Calendar.MINUTE, 00);
    calendar.set(Calendar.SECOND, 00);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    final long from = calendar.getTimeInMillis();

    // This moves to the month's last day, and hour 24 rolls over on the lenient Calendar to
    // midnight of the next month's first day. For example, February of a non-leap year has a
    // maximum of 28, so to becomes 1 March 00:00. Milliseconds were already zeroed above.
    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
    calendar.set(Calendar.HOUR_OF_DAY, 24);
    calendar.set(Calendar.MINUTE, 00);
    calendar.set(Calendar.SECOND, 00);
    final long to = calendar.getTimeInMillis();

    // The range key identifies this query in the view model
    final String rangeKey = from + "-" + to;
    Disposable disposable = Single.fromCallable(new DiaryListLoader(viewModel, rangeKey, from, to, 0))
        .map(new DiaryListTransformer(viewModel, rangeKey, from, to))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ActionConsumer(viewModel), ErrorLogger.INSTANCE);
    viewModel.getDisposables().add(disposable);
  }

  /**
   * This method changes the caller's Calendar; every shown caller passes a new instance.
   */
  public final void loadDay(Calendar calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 00);
    calendar.set(Calendar.MINUTE, 00);
    calendar.set(Calendar.SECOND, 00);
    calendar.set(Calendar.MILLISECOND, 0);
    final long from = calendar.getTimeInMillis();

    // Hour 24 rolls over to the next midnight, so the range runs from 5 May 00:00 to 6 May 00:00
    // for any time on 5 May.
    calendar.set(Calendar.HOUR_OF_DAY, 24);
    final long to = calendar.getTimeInMillis();

    final String rangeKey = from + "-" + to;
    Disposable disposable = Single.fromCallable(new DiaryListLoader(viewModel, rangeKey, from, to, 1))
        .map(new DiaryListTransformer(viewModel, from, to, rangeKey))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new ResultConsumer(viewModel))
        .doFinally(new CallbackAdapter(viewModel))
        .subscribe(new DataConsumer(viewModel), ErrorLogger.INSTANCE);
    viewModel.getDisposables().add(disposable);
  }

  public static final int CALLBACK_INDEX = 0;
}
