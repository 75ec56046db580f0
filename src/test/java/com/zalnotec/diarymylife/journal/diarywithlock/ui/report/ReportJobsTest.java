/*
 * Robolectric tests that drive the report screen, the achievement completion flow and the
 * achievement and quote lists through their real activities, the diary database and
 * PreferenceHelper. Each test first seeds data, either diary rows inserted through the DAO or
 * preference counters and flags. It then builds an activity, polls with waitFor until its
 * background-loaded state appears, and checks views and the next started intent. The @Before hook
 * turns the ButterKnife debouncer back on and the @After hook clears AchievementManager's pending
 * work, so state left by one test does not reach the next. Clicks go through click, which idles
 * the main looper after each one.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.data.BarDataSet;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.complete_mission.CompleteMissionActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.CompleteAchievementDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.QuoteUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ReportUI$ItemAchievement;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ReportUI$ItemWeek;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote.QuoteListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import achievement.AchievementManager;
import action.ActionType;
import app.achievement.FeatureAchievement;
import app.diary.model.Diary;
import missions.AchievementData;
import model.Mood;
import butterknife.internal.DebouncingOnClickListener;
import prefs.PreferenceHelper;

/** The weekly report, achievements and quotes. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    /**
     * The Robolectric application, used as the context for new diaries and intents and as the
     * record of started activities that nextStarted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this after every test, also when the test fails, so achievement work left by a
     * failed test is dropped too.
     */
    @After
    public void dropAchievementWork() {
        // Drops achievement work still running, so its completion screen can't open in the next test.
        AchievementManager.getInstance().disposables.clear();
    }

    /** Runs the main looper until the condition holds; background Rx work needs real time. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, so a condition gets about five seconds
        // plus idling time; the loop ends early as soon as the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Idling runs the callbacks the background work posted to the main thread before the
            // condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last check makes a timeout fail the test here, instead of letting later assertions run
        // on state that never arrived.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Takes the oldest recorded started intent and requires its target class, so consecutive calls
     * must follow the order in which activities were started; with nothing started the intent is
     * null and the test fails on getComponent.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Before
    public void enableClicks() throws Exception {
        // A test that ends right after a ButterKnife click leaves its click debouncer off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so access must be opened; it is static, so set takes null as
        // the instance.
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Taps like a user; idling lets ButterKnife's click debouncer enable clicks again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportShowsTotalsAndMoodChartAndLeadsToAchievementsAndQuotes() throws Exception {
        // Two SAD entries dated now, with the day counter set to 1 and the achievement counter to
        // 3, so the three totals differ and each can be matched to its source: days 1, entries 2,
        // achievements 3.
        for (int i = 0; i < 2; i++) {
            Diary diary = Diary.createDefault(app, System.currentTimeMillis());
            diary.setMood(Mood.SAD);
            App.diaryRepository.database.diaryDao().insertAndReturnId(diary);
        }
        PreferenceHelper.put("prefCountDaysCreateDiary", 1);
        PreferenceHelper.put("prefCountAchievements", 3);
        // setupActivity runs create, start and resume, but the chart data arrives later, so the
        // test waits for it before reading any view.
        ReportActivity report = Robolectric.setupActivity(ReportActivity.class);
        waitFor(() -> report.barChart.data != null);
        assertEquals("1", report.tvDayWriteDiary.getText().toString());
        assertEquals("2", report.tvDiaries.getText().toString());
        assertEquals("3", report.tvAchiement.getText().toString());
        // The first data set holds one bar per mood, indexed by the mood's ordinal: the two SAD
        // entries give 2 at that index and HAPPY stays 0.
        BarDataSet moods = (BarDataSet) report.barChart.data.getDataSets().get(0);
        assertEquals(2f, moods.entries.get(Mood.SAD.ordinal()).y, 0f);
        assertEquals(0f, moods.entries.get(Mood.HAPPY.ordinal()).y, 0f);
        // The current week has no NEXT; today's cell, with entries, shows its count on a background of another colour.
        assertEquals(View.INVISIBLE, report.buttonNextWeek.getVisibility());
        // Scans for the first day cell with a nonzero count, which is today because both entries
        // were dated now; this relies on those entries falling inside the shown week.
        int today = 0;
        while (report.weekAdapter.getItem(today).count == 0) today++;
        // The list is measured with unspecified specs and laid out by hand at 1080 by 400, so it
        // creates view holders that findViewHolderForAdapterPosition can return.
        report.recyclerViewWeeks.measure(0, 0);
        report.recyclerViewWeeks.layout(0, 0, 1080, 400);
        ReportUI$ItemWeek.ViewHolder day = (ReportUI$ItemWeek.ViewHolder) report.recyclerViewWeeks.findViewHolderForAdapterPosition(today);
        // getCurrent gives the drawable for the view's current state, cast to GradientDrawable so
        // its fill colour can be compared with the count's text colour.
        GradientDrawable dayBackground = (GradientDrawable) day.itemView.getBackground().getCurrent();
        assertNotEquals(day.tvCount.getCurrentTextColor(), dayBackground.getColor().getDefaultColor());

        // Each button must start exactly one activity, checked right away, before the next click
        // adds another intent to the queue.
        click(report.findViewById(R.id.buttonMore));
        nextStarted(AchievementListActivity.class);
        click(report.findViewById(R.id.buttonBestQuote));
        nextStarted(QuoteListActivity.class);
    }

    @Test
    public void weekCountsSundayFromMidnightWhereWeeksStartOnMonday() throws Exception {
        // weeksBack 0 gives midnight of this week's Sunday under the French default locale, where
        // that Sunday ends a Monday-based week; the test expects the entry in the first of the
        // seven cells.
        ScreensJobsTest.whereWeeksStartOnMonday(0, sunday -> {
            App.diaryRepository.database.diaryDao().insertAndReturnId(Diary.createDefault(app, sunday));
            ReportActivity report = Robolectric.setupActivity(ReportActivity.class);
            // Waits until the adapter holds a full week of seven day cells before reading the
            // first one.
            waitFor(() -> report.weekAdapter.getItemCount() == 7);
            assertEquals(1, report.weekAdapter.getItem(0).count);
        });
    }

    @Test
    public void firstEntryUnlocksDayOneAndShowsTheCompletionDialog() throws Exception {
        PreferenceHelper.put("prefTimeInstallApp", System.currentTimeMillis());
        // Tracking runs in the background; the achievement counter reaching 1 is the sign that it
        // has finished.
        AchievementManager.getInstance().trackAction(ActionType.CREATE_NEW_DIARY);
        waitFor(() -> PreferenceHelper.get("prefCountAchievements", 0, Integer.class) == 1);
        assertTrue(AchievementManager.getInstance().isCompleted(FeatureAchievement.DAY_ONE));
        // The single create action unlocks DAY_ONE only; GUADER stays locked.
        assertFalse(AchievementManager.getInstance().isCompleted(FeatureAchievement.GUADER));

        // The unlock is announced by starting CompleteMissionActivity, with the unlocked
        // achievements in a Parcelable AchievementData under the extra key data.
        Intent intent = nextStarted(CompleteMissionActivity.class);
        AchievementData data = intent.getParcelableExtra("data");
        assertEquals(FeatureAchievement.DAY_ONE, data.achievements.get(0));
        // Building the activity from that same intent and idling the looper lets it show its
        // dialog as the first fragment.
        CompleteMissionActivity screen = Robolectric.buildActivity(CompleteMissionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof CompleteAchievementDialog);
    }

    @Test
    public void twoUnlockedAchievementsShowOneAfterTheOther() {
        // Two achievements in one AchievementData; the second constructor argument is the flag
        // that the list test reads back as isComplete.
        Intent intent = new Intent(app, CompleteMissionActivity.class).putExtra("data",
                new AchievementData(Arrays.asList(FeatureAchievement.DAY_ONE, FeatureAchievement.GUADER), true));
        CompleteMissionActivity screen = Robolectric.buildActivity(CompleteMissionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String tag = CompleteAchievementDialog.class.getName();
        // Both dialogs use the class name as their fragment tag, so the same lookup finds
        // whichever dialog is showing.
        CompleteAchievementDialog first = (CompleteAchievementDialog) screen.getSupportFragmentManager().findFragmentByTag(tag);
        click(first.getDialog().findViewById(R.id.buttonClose));
        // Closing the first dialog must not end the screen while another achievement waits; only
        // closing the last one finishes the activity.
        assertFalse(screen.isFinishing());
        CompleteAchievementDialog second = (CompleteAchievementDialog) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals(FeatureAchievement.GUADER, second.achievement);
        click(second.getDialog().findViewById(R.id.buttonClose));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void achievementListMarksUnlockedOnesAndOpensTheTappedOne() throws Exception {
        // The flag key is the achievement name after the achievement_ prefix; setting it marks
        // GUADER unlocked without running the tracker.
        PreferenceHelper.put("achievement_GUADER", true);
        AchievementListActivity list = Robolectric.setupActivity(AchievementListActivity.class);
        waitFor(() -> list.adapter.getItemCount() > 2);
        // Position 2 holds GUADER and position 1 a locked achievement; the test depends on this
        // list order.
        ReportUI$ItemAchievement guader = (ReportUI$ItemAchievement) list.adapter.getItem(2);
        assertTrue(guader.active);
        assertFalse(((ReportUI$ItemAchievement) list.adapter.getItem(1)).active);

        // Tapping an unlocked row opens the completion screen for that one achievement, with
        // isComplete true.
        click(list.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        AchievementData data = nextStarted(CompleteMissionActivity.class).getParcelableExtra("data");
        assertEquals(FeatureAchievement.GUADER, data.achievements.get(0));
        assertTrue(data.isComplete);
    }

    @Test
    public void favouriteButtonStoresTheShownQuote() throws Exception {
        QuoteListActivity quotes = Robolectric.setupActivity(QuoteListActivity.class);
        waitFor(() -> quotes.adapter.getItemCount() > 0);
        // Reads the quote on the current ViewPager2 page, since the favourite button acts on that
        // page's quote.
        QuoteUI$Item shown = (QuoteUI$Item) quotes.adapter.getItem(quotes.viewPager2.getCurrentItem());
        click(quotes.buttonFavorite);
        // The favourite is stored under quote_ followed by the quote's key, and the button shows
        // the state by becoming activated.
        assertTrue(PreferenceHelper.get("quote_" + shown.quote.getKey(), false, Boolean.class));
        assertTrue(quotes.buttonFavorite.isActivated());
    }
}
