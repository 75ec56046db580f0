/*
 * Holds the report screen's state as relays the activity observes and builds the data shown there.
 * loadReport fetches the diaries in a time range from the repository, maps them on the io
 * scheduler and hands the result on the main thread to a consumer that receives this view model
 * and the same range. The helpers build a range label, per-mood counts from the database, and
 * per-weekday counts from a diary list, each returning a fresh list.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report;

import com.github.mikephil.charting.data.BarEntry;
import app.diary.model.Diary;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import relay.Relay;
import relay.ValueRelay;

import filter.DiaryFilter;
import model.Mood;

import utils.ArrayResources;

import app.callbacks.ErrorConsumer;

import app.report.ReportDataConsumer;
import app.report.ReportDataMapper;

import viewmodel.BaseViewModel;

import util.DateFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportViewModel extends BaseViewModel {
    public Relay<ReportSummary> summarySubject = Relay.create();
    public ValueRelay<Boolean> loadingSubject = new ValueRelay<>();
    /**
     * Week navigation boundaries; the activity treats 0 as meaning there is no neighbouring week.
     */
    public Relay<Long> previousWeekTime = Relay.create();
    public Relay<Long> nextWeekTime = Relay.create();
    public Relay<WeekSummary> weekSummarySubject = Relay.create();
    public Relay<DiaryFilter> diarySubject = Relay.create();
    public Relay<List<BarEntry>> moodStatsSubject = Relay.create();

    /**
     * Both ends use the same day/month pattern joined by a spaced dash, so the label carries no
     * year.
     */
    public final String formatDateRange(long startDate, long endDate) {
        return DateFormatter.format(startDate, "dd/MM") + " - " + DateFormatter.format(endDate, "dd/MM");
    }

    /**
     * Runs one database count per mood value; each entry has x = the mood's ordinal, which lines
     * up with the chart's axis range in the activity, and y = the count the DAO returns for that
     * mood name and fromDate.
     */
    public final List<BarEntry> buildMoodStats(long fromDate) {
        ArrayList<BarEntry> moods = new ArrayList<>();
        for (Mood m : Mood.values()) {
            int count = repository.database.diaryDao().countByMood(m.name(), fromDate);
            BarEntry p = new BarEntry(m.ordinal(), count);
            moods.add(p);
        }
        return moods;
    }

    /**
     * Every call adds another subscription; the mapper and the consumer both get the requested
     * range. Errors go to the debug error consumer rather than being rethrown.
     */
    public void loadReport(long startWeek, long endWeek) {
        Disposable moodStats = repository.getDiariesBetween(startWeek, endWeek)
                .map(new ReportDataMapper(this, startWeek, endWeek))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportDataConsumer(this, startWeek, endWeek), ErrorConsumer.PRINT_ERROR_DEBUG);
        getDisposables().add(moodStats);
    }

    public static class WeekSummary {
        public String label;
        public List<ReportUI$ItemWeek> weeks;
    }

    public static class ReportSummary {
        public long startTime;
        public long endTime;
        public List<ReportUI$ItemWeek> weekItems;
        public List<ReportUI$ItemAchievement> achievements;
        public String weekLabel;
        public int diaryCount;
        public int writeDayCount;
        public int achievementCount;
        public List<BarEntry> moodStats;
    }

    public final List<ReportUI$ItemWeek> buildWeekItems(List<Diary> diaries) {
        int[] weeks = new int[7];
        for (Diary item : diaries) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so slot 0 is Sunday; e.g. diaries
            // on two Sundays and one Wednesday give [2,0,0,1,0,0,0], and an empty list yields
            // seven zero counts.
            weeks[item.getDate().get(Calendar.DAY_OF_WEEK) - 1]++;
        }
        // reportDays needs at least seven labels ordered from Sunday so each label lines up with
        // its count slot.
        String[] days = ArrayResources.getStringArray(R.array.reportDays);
        List<ReportUI$ItemWeek> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ReportUI$ItemWeek item = new ReportUI$ItemWeek(weeks[i], days[i]);
            items.add(item);
        }
        return items;
    }
}
