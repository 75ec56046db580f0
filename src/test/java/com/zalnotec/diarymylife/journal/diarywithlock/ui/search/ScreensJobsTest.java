/*
 * Robolectric tests for the voice recorder, sketch pad, calendar, search and starred screens, plus
 * static helpers that other test classes reuse: waitFor, started, save, whereWeeksStartOnMonday
 * and row. Entries are written straight to the diary DAO with save, screens are built with
 * Robolectric, and each test polls with waitFor until background loading shows in an adapter or
 * view model. Results are read from the shadow activity, as a result code and a data extra, or
 * from the shadow application's queue of started intents. The @Before hook resets the ButterKnife
 * debouncer, whose static flag outlives a single test.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.complete_mission.CompleteMissionActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.data.dao.DiaryDaoImpl;
import butterknife.internal.DebouncingOnClickListener;
import app.diary.model.Diary;
import app.diary.model.TextContent;
import model.Mood;
import types.SearchType;

/** Voice note, sketch, calendar, search, starred: each screen started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {
    /**
     * Context for new diaries and intents, and the record of started activities that the tests
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** ButterKnife drops clicks until its posted re-enable runs: a test that ended before that leaves them off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands for the instance.
        enabled.setBoolean(null, true);
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms before each idle, so background threads get about ten
     * seconds of wall time while main-thread callbacks run between checks.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last check makes a timeout fail the test here rather than at a later, less clear
        // assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** The next screen started, past the completion screens of achievements tracked in the background. */
    public static Intent started() {
        // Each getNextStartedActivity call removes one intent from the queue, so skipped
        // completion-screen intents are gone for later callers.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Stops at null when nothing is left, at an intent with no component, or at the first
        // intent whose target is not CompleteMissionActivity.
        while (intent != null && intent.getComponent() != null
                && CompleteMissionActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Saves an entry as the editor does: title, raw title, one text block, mood, date. */
    public static Diary save(String title, boolean starred, long date) {
        Diary diary = new Diary();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        diary.setDate(calendar);
        // The date, creation time and last update share the given millisecond value, for example
        // 1000L for the first search entry.
        diary.setCreatedAt(date);
        diary.setLastUpdate(date);
        diary.setMood(Mood.HAPPY);
        TextContent text = new TextContent();
        text.setText(title);
        diary.setTitle(text);
        diary.setRawTitle(title);
        // The same TextContent object serves as the title and as the single content block, held in
        // a mutable ArrayList.
        diary.setContents(new ArrayList<>(Collections.singletonList(text)));
        diary.setStared(starred);
        // The id returned by the insert is copied onto the diary, so callers can pass getId() to
        // screens such as the editor.
        diary.setId(((DiaryDaoImpl) App.diaryRepository.database.diaryDao()).insertAndReturnId(diary));
        return diary;
    }

    /** A click, then the main looper: ButterKnife ignores a second click until its posted re-enable runs. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the check with the default locale's weeks starting on Monday. It is given midnight of the
     * Sunday that opens the Sunday-to-Saturday week weeksBack weeks before this one.
     */
    public static void whereWeeksStartOnMonday(int weeksBack, SundayCheck check) throws Exception {
        // The US locale starts weeks on Sunday, so after the weeksBack shift, setting DAY_OF_WEEK
        // to SUNDAY moves to the start of that Sunday-to-Saturday week; for example, weeksBack 1
        // goes back seven days and then to that week's Sunday.
        Calendar sunday = Calendar.getInstance(Locale.US);
        sunday.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        sunday.set(Calendar.HOUR_OF_DAY, 0);
        sunday.set(Calendar.MINUTE, 0);
        // The previous default is saved so the finally block restores it even when the check
        // throws; otherwise later tests would run in the French locale.
        Locale locale = Locale.getDefault();
        // France's weeks start on Monday, so code that builds calendars from the default locale
        // sees the given Sunday as the last day of its week.
        Locale.setDefault(Locale.FRANCE);
        try {
            check.run(sunday.getTimeInMillis());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Like Runnable, but it takes the Sunday's time in milliseconds and may throw checked
     * exceptions, so checks can call waitFor.
     */
    public interface SundayCheck {
        void run(long sundayMidnight) throws Exception;
    }

    /** The row's view, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        // Exact 480 by 800 specs give the list a fixed size so it creates holders for the rows in
        // view; a position outside that area has no holder and the itemView access throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordsVoiceNoteAndReturnsItsPath() throws Exception {
        // Granted before the activity is built, so any microphone permission check it makes
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        tap(activity.buttonRecording);
        // Recording starts asynchronously; the button becomes activated once it has begun.
        waitFor(activity.buttonRecording::isActivated);
        // The recorder's shadow exposes its state and output path, and the path must be the view
        // model's audio file.
        ShadowMediaRecorder recorder = shadowOf(activity.recorder.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(activity.viewModel.audioFile.getAbsolutePath(), recorder.getOutputPath());
        assertEquals(activity.getString(R.string.tap_to_stop_recording), activity.tvStatus.getText().toString());

        // The second tap stops recording at once, so the button is checked without waiting.
        tap(activity.buttonRecording);
        assertFalse(activity.buttonRecording.isActivated());
        // The shadow recorder writes no audio: an empty file is refused as too short.
        tap(activity.buttonDone);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.error_audio_too_short), ShadowToast.getTextOfLatestToast());

        // 64 zero bytes make the file non-empty, which is enough for Done to accept it and return
        // RESULT_OK with the absolute path under the data extra.
        Files.write(activity.viewModel.audioFile.toPath(), new byte[64]);
        tap(activity.buttonDone);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.viewModel.audioFile.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    /** A finger drawn along y = 50 from x = 10 to x = to. */
    private static void stroke(View view, int to) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0));
        // Move events every 20 pixels from x = 30 up to the end; for to = 190 that is nine moves
        // at 30, 50, up to 190, and event times grow with x so they stay in order.
        for (int x = 30; x <= to; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // UP lands at x = to, one millisecond after the last move, ending the stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + to + 1, MotionEvent.ACTION_UP, to, 50, 0));
    }

    /**
     * NATIVE graphics make the canvas really paint pixels, so the saved JPEG can be read back and
     * checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsSketchAndReturnsJpegPath() throws Exception {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // The first stroke spans x = 10 to 190, and one down-to-up sequence is stored as one
        // stroke.
        stroke(activity.drawView, 190);
        assertEquals(1, activity.drawView.stroke.strokes.size());
        // After the eraser tap, the second stroke from 10 to 90 paints over part of the first, so
        // x = 40 comes back white while x = 150 keeps the first stroke.
        tap(activity.buttonErase);
        stroke(activity.drawView, 90);

        // Done is an options menu item, so it is clicked through the shadow activity; saving
        // finishes later, hence the wait.
        shadowOf(activity).clickMenuItem(R.id.menuDone);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File file = new File(shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertTrue(file.isAbsolute());
        assertTrue(file.getName().endsWith(".jpg"));
        // The low byte of getRGB is the blue channel, 0 to 255; JPEG compression shifts exact
        // values, so the checks use thresholds rather than exact colours.
        BufferedImage jpeg = ImageIO.read(file);
        assertTrue((jpeg.getRGB(40, 50) & 0xFF) > 0xF0); // erased: white again, not black
        assertTrue((jpeg.getRGB(150, 50) & 0xFF) < 0x80); // the stroke past the eraser stays
    }

    @Test
    public void calendarShowsDayEntriesAndOpensThem() throws Exception {
        // An entry dated now falls on today, the date the calendar shows when it opens.
        Diary diary = save("Picnic", false, System.currentTimeMillis());
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // dateEntries is filled apart from the adapter, so it is awaited on its own; its single
        // element carries the mood save sets, HAPPY.
        waitFor(() -> activity.viewModel.dateEntries.getValue() != null && activity.viewModel.dateEntries.getValue().size() == 1);
        assertEquals(Mood.HAPPY, activity.viewModel.dateEntries.getValue().iterator().next().entry);

        // The opened editor must receive the saved row id under extrasDiaryId; -1 is only the
        // default for a missing extra.
        row(activity.recyclerView, 0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AddDiaryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(diary.getId(), open.getLongExtra("extrasDiaryId", -1));
    }

    @Test
    public void searchesTitlesOfAllEntries() throws Exception {
        // Three entries, two titled with Beach: the lower-case query finds both, and starred state
        // does not matter for SearchType.ALL.
        save("Beach day", false, 1000L);
        save("Beach night", true, 2000L);
        save("Work", true, 3000L);
        // The search type travels as the enum's ordinal int.
        Intent intent = new Intent(app, SearchActivity.class).putExtra("extrasSearchType", SearchType.ALL.ordinal());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        activity.editQuery.setText("beach");
        waitFor(() -> activity.adapter.getItemCount() == 2);
        // Clearing the query empties the list at once, with no wait, unlike a non-empty query.
        activity.editQuery.setText("");
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void starredListsOnlyStarredAndSearchesThem() throws Exception {
        // Two of the three entries are starred, and only one of those, Beach night, matches the
        // beach query.
        save("Beach day", false, 1000L);
        Diary night = save("Beach night", true, 2000L);
        save("Work", true, 3000L);
        StarredActivity starred = Robolectric.buildActivity(StarredActivity.class).setup().get();
        waitFor(() -> starred.adapter.getItemCount() == 2);

        // The Starred screen's search menu opens SearchActivity with the STARRED ordinal, so the
        // query that finds two entries under ALL finds only Beach night here.
        shadowOf(starred).clickMenuItem(R.id.menuSearch);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchType.STARRED.ordinal(), intent.getIntExtra("extrasSearchType", -1));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.editQuery.setText("beach");
        waitFor(() -> search.adapter.getItemCount() == 1);

        // Unstarred in the editor, an entry leaves the Starred list.
        Intent edit = new Intent(app, AddDiaryActivity.class).putExtra("extrasDiaryId", night.getId());
        // The editor opens Beach night by id, and the star option is used only after the diary has
        // loaded.
        AddDiaryActivity editor = Robolectric.buildActivity(AddDiaryActivity.class, edit).setup().get();
        waitFor(() -> editor.viewModel.diary.getValue() != null);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menuStar));
        // The starred screen, still open, drops to one row without being rebuilt, so it follows
        // later database changes.
        waitFor(() -> starred.adapter.getItemCount() == 1);

        // Deleting on Starred: the selection mode ends with the deleted rows.
        row(starred.recyclerView, 0).performLongClick();
        assertTrue(starred.actionMode.isActive());
        // The delete action opens a ConfirmDialog; idling shows it as the only fragment, and
        // confirming deletes the selected row.
        starred.actionMode.onActionItemClicked(starred.actionMode.actionMode, new RoboMenuItem(R.id.buttonDelete));
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialog) starred.getSupportFragmentManager().getFragments().get(0)).buttonConfirm.performClick();
        // Once the list is empty, the action mode must have ended too.
        waitFor(() -> starred.adapter.getItemCount() == 0);
        assertFalse(starred.actionMode.isActive());
    }
}
