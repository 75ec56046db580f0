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
import base.BaseActivity;
import bus.EventBus;
import app.callbacks.ActivityEventObserver;
import app.callbacks.ActivityStateObserver;
import app.callbacks.ActivityUpdateObserver;
import app.callbacks.ShareAndNavObserver;
import common.LoadEndAction;
import common.LoadErrorConsumer;
import common.MonthResultConsumer;
import errors.ErrorPrinter;
import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import handlers.LoadStartConsumer;
import ui.adapter.AbstractSelectableItem;
import app.ui.listeners.ActivityObserver;
import app.ui.listeners.CalendarItemClickListener;
import app.ui.listeners.DiaryListLoader;
import app.ui.listeners.DiaryListTransformer;
import app.ui.listeners.EmptyViewUpdater;
import app.tags.BackPressListener;
import recording.DataConsumer;
import app.screen.BindScreen;

import java.util.Calendar;
import java.util.Date;

@BindScreen(layout = R.layout.activity_calendar, viewModel = CalendarViewModel.class)
public class CalendarActivity extends BaseActivity<CalendarViewModel> {

  @BindView public Toolbar toolbar;
  @BindView public RecyclerView recyclerView;
  @BindView public RobotoCalendarView calendarView;
  @BindView public View progress;
  @BindView public View emptyView;
  @BindView public FrameLayout adsGroup;
  @BindView public FrameLayout adsContainer;

  public ItemAdapter<AbstractSelectableItem<?>> adapter = new ItemAdapter<>();
  public boolean initialLoad = true;

  @Override public void observeViewModel() {
    // Callbacks b and c both reload the visible month, d loads the entries of the tapped date, and
    // a ignores its date.
    calendarView.setRobotoCalendarListener(
        new RobotoCalendarView.RobotoCalendarListener() {
          @Override public void b() {
            loadMonth();
          }

          @Override public void c() {
            loadMonth();
          }

          @Override public void a(Date date) {}

          @Override public void d(Date date) {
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

    adapter.add(new CalendarItemClickListener(this));
    adapter.add(new EmptyViewUpdater(this));

    recyclerView.setAdapter(adapter);

    // The first load covers today and the month currently shown.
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
    // Entries cached under range keys are dropped before the day and month are queried again.
    viewModel.itemsByRange.clear();
    loadDay(calendar);
    loadMonth();
  }

  /**
   * Queries from midnight on the 1st to the midnight that follows the month's last day.
   */
  public final void loadMonth() {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(calendarView.getDate());
    calendar.set(Calendar.HOUR_OF_DAY, 00);
    calendar.set(Calendar.MINUTE, 00);
    calendar.set(Calendar.SECOND, 00);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    final long from = calendar.getTimeInMillis();

    // getActualMaximum follows the month length, e.g. 29 for February in a leap year.
    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
    // A lenient Calendar rolls hour 24 into 00:00 of the next day, so to equals the start of the
    // following month.
    calendar.set(Calendar.HOUR_OF_DAY, 24);
    calendar.set(Calendar.MINUTE, 00);
    calendar.set(Calendar.SECOND, 00);
    final long to = calendar.getTimeInMillis();

    // The range key identifies this query in the view model
    final String rangeKey = from + "-" + to;
    q8.b_2 disposable = new d9.i_2<>(new DiaryListLoader(viewModel, rangeKey, from, to, 0))
        .i(new DiaryListTransformer(viewModel, rangeKey, from, to))
        .m(y9.a_2.c)
        .j(p8.a_2.a())
        .k(new MonthResultConsumer(viewModel), LoadErrorConsumer.INSTANCE);
    viewModel.getDisposables().c(disposable);
  }

  /**
   * Mutates the passed calendar. from is that day's midnight and to is the next midnight, normally
   * 86,400,000 ms later.
   */
  public final void loadDay(Calendar calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 00);
    calendar.set(Calendar.MINUTE, 00);
    calendar.set(Calendar.SECOND, 00);
    final long from = calendar.getTimeInMillis();

    calendar.set(Calendar.HOUR_OF_DAY, 24);
    final long to = calendar.getTimeInMillis();

    // For example, from = 1000 and to = 2000 give the key "1000-2000".
    final String rangeKey = from + "-" + to;
    q8.b_2 disposable = new d9.i_2<>(new DiaryListLoader(viewModel, rangeKey, from, to, 1))
        .i(new DiaryListTransformer(viewModel, from, to, rangeKey))
        .m(y9.a_2.c)
        .j(p8.a_2.a())
        .f(new LoadStartConsumer(viewModel))
        .e(new LoadEndAction(viewModel))
        .k(new DataConsumer(viewModel), ErrorPrinter.INSTANCE);
    viewModel.getDisposables().c(disposable);
  }

  public static final int CALLBACK_INDEX = 0;
}
