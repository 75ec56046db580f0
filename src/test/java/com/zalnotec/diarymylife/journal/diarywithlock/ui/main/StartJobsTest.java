/*
 * Drives the app's start and main screens under Robolectric: each test builds an activity, acts on
 * its views or menu items, then checks preferences, the repository's DAOs and the next started
 * intent. Screen hand-offs are followed by taking the next started intent from
 * ScreensJobsTest.started() and building the named activity from it, so each step depends on the
 * previous activity having started one. Results from background work reach the main thread later,
 * so await polls the main looper until a condition holds instead of idling once. An @After hook
 * clears pending achievement work so that one test's leftovers can't reach the next.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode.PasscodeActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.policy.PolicyActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.ScreensJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import achievement.AchievementManager;
import ads.AppUtils;
import prefs.PreferenceHelper;

/** Start-up, policy gate, splash, timeline, multi-select delete, exit flow. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The Robolectric application the tests run against; the fresh-install test checks that it is
     * the app's App subclass.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void dropAchievementWork() {
        // Drops achievement work still running, so its completion screen can't open in the next test.
        AchievementManager.getInstance().disposables.clear();
    }

    /** Idles the main looper until cond holds (background Rx work runs on Schedulers.io()). */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, so a condition gets roughly five
        // seconds plus looper time. Idling on each pass runs any callbacks that background work
        // has posted back to the main thread.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Re-checks after the loop so that a timeout fails here rather than letting the test go on
        // with stale state.
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Fails the test when no activity was started; callers rely on this instead of null checks.
     */
    private Intent next() {
        Intent intent = ScreensJobsTest.started();
        assertNotNull(intent);
        return intent;
    }

    /** Launcher -> policy -> accept -> splash (first-install setup) -> empty timeline. */
    @Test
    public void freshInstallAcceptsPolicyThenSplashOpensEmptyTimeline() throws Exception {
        assertTrue(app instanceof App);
        assertNotNull(App.diaryRepository);
        // The launcher intent must point at PolicyActivity, so every start passes through the
        // policy screen first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PolicyActivity.class.getName(), launch.getComponent().getClassName());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, policy.rootView.getVisibility());
        policy.findViewById(R.id.btn_open).performClick();
        // Tapping btn_open accepts the policy: the first-install flag is written false and the
        // screen finishes, handing off to the splash.
        assertFalse(PreferenceHelper.get("prefFirstInstall", true, Boolean.class));
        assertTrue(policy.isFinishing());
        Intent splashIntent = next();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Building the splash is enough for these effects: the init flag is cleared, the open
        // counter reads 1, a notification is posted and an alarm is scheduled.
        assertFalse(PreferenceHelper.get("prefInitInstall", true, Boolean.class));
        assertEquals(1, (int) PreferenceHelper.get("prefCountOpenApp", 0, Integer.class));
        assertFalse(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // The install timestamp is written by background work, so it is awaited rather than
        // asserted at once.
        await(() -> PreferenceHelper.get("prefTimeInstallApp", 0L, Long.class) > 0);
        // No screen has been started yet, because the splash waits before opening the main screen.
        assertNull(ScreensJobsTest.started());
        // Advancing the main looper clock by two seconds lets the splash's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent mainIntent = next();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The list loads asynchronously; an empty database leaves emptyView visible and zero rows.
        await(() -> main.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, main.adapter.getItemCount());
    }

    /** Saves an entry as the editor does, through App.diaryRepository's DAO. */
    private static long save(long date, String title) {
        // Each call writes one entry with the given date and title, passes false for the flag
        // argument, and returns the generated id.
        return ScreensJobsTest.save(title, false, date).getId();
    }

    /**
     * Builds MainActivity with no intent and waits until the adapter holds exactly rows items, so
     * callers start from a fully loaded list.
     */
    private MainActivity startMain(int rows) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.adapter.getItemCount() == rows);
        return main;
    }

    /** A later start with the lock on: the passcode check comes first, its OK leads on to the splash. */
    @Test
    public void lockedStartAsksPasscodeBeforeSplash() {
        PreferenceHelper.put("prefFirstInstall", false);
        PreferenceHelper.put("prefEnablePasscode", true);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // With the first-install flag off and the lock on, PolicyActivity starts the passcode
        // screen for a result; the mode travels as the CHECK ordinal in the "data" extra.
        Intent check = shadowOf(policy).getNextStartedActivityForResult().intent;
        assertEquals(PasscodeActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(PasscodeActivity.PasscodeMode.CHECK.ordinal(), check.getIntExtra("data", -1));
        // Returning RESULT_OK to the policy screen is what makes it start the splash.
        shadowOf(policy).receiveResult(check, Activity.RESULT_OK, null);
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
    }

    private static String title(MainActivity main, int position) {
        // Reads the raw title of the diary behind the adapter row at position; the cast assumes
        // the row is a MainUI$Item.
        return ((MainUI$Item) main.adapter.getItem(position)).diary.getRawTitle();
    }

    private static View row(MainActivity main, int position) {
        // Measuring and laying out the list in a 1080x1920 box makes it create view holders for
        // visible rows, so findViewHolderForAdapterPosition has one to return.
        main.recyclerView.measure(0, 0);
        main.recyclerView.layout(0, 0, 1080, 1920);
        return main.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The timeline lists the entries newest first, the sort menu flips it, a tap opens the editor. */
    @Test
    public void timelineListsSortsAndOpensEntry() throws Exception {
        long first = save(1000L, "first");
        save(5000L, "second");
        MainActivity main = startMain(2);
        // With dates 1000 and 5000, the default order puts the larger date, "second", at row 0.
        assertEquals("second", title(main, 0));
        assertEquals(View.GONE, main.emptyView.getVisibility());
        // The toolbar's icons are tinted toolbarIconColor, so its background must be another colour.
        ColorDrawable bar = (ColorDrawable) main.toolbar.getBackground();
        assertNotNull(bar);
        assertNotEquals(AppUtils.resolveThemeAttr(main, R.attr.toolbarIconColor), bar.getColor());

        // Item 1 of the sort popup reverses the order, so the entry dated 1000 moves to row 0; the
        // reload is asynchronous, hence the await.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuSort));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        await(() -> "first".equals(title(main, 0)));

        row(main, 0).performClick();
        Intent editor = next();
        assertEquals(AddDiaryActivity.class.getName(), editor.getComponent().getClassName());
        // After the flip row 0 is "first", so the editor receives that entry's id in
        // extrasDiaryId.
        assertEquals(first, editor.getLongExtra("extrasDiaryId", -1));
    }

    /** Long-press starts selection, a tap adds a row, Delete + confirm removes both and leaves tombstones. */
    @Test
    public void multiSelectDeleteRemovesEntries() throws Exception {
        save(1000L, "first");
        save(2000L, "second");
        save(3000L, "third");
        MainActivity main = startMain(3);
        // Rows are newest first, so row 0 is "third" and row 2 is "first". The long-press selects
        // row 0, and the tap then adds to the selection instead of opening the editor, which
        // leaves "second" as the only survivor.
        row(main, 0).performLongClick();
        assertTrue(main.selectionMode.isActive());
        row(main, 2).performClick();
        assertEquals(2, main.adapter.getSelectedItemCount());

        // Delete is fired through the action mode callback directly; the confirm dialog is a
        // fragment that appears only after the looper idles.
        main.selectionMode.onActionItemClicked(main.selectionMode.actionMode, new RoboMenuItem(R.id.buttonDelete));
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the ConfirmDialog is the first fragment in the manager.
        ConfirmDialog dialog = (ConfirmDialog) main.getSupportFragmentManager().getFragments().get(0);
        dialog.buttonConfirm.performClick();
        // Each delete removes the row before it writes the tombstone, so both are awaited.
        await(() -> App.diaryRepository.database.diaryDao().getPage(20, 0).size() == 1
                && App.diaryRepository.database.deletedDiaryDao().getAll().size() == 2);
        assertEquals("second", App.diaryRepository.database.diaryDao().getPage(20, 0).get(0).getRawTitle());
        assertEquals(2, App.diaryRepository.database.deletedDiaryDao().getAll().size());
        // The adapter refresh and the exit from selection mode follow the database change
        // asynchronously.
        await(() -> main.adapter.getItemCount() == 1);
        assertFalse(main.selectionMode.isActive());
    }

    /** Back shows the once-only rate prompt; rating opens the market page and finishes; later Backs just finish. */
    @Test
    public void backShowsRatePromptOnce() throws Exception {
        MainActivity main = startMain(0);
        // The first Back shows the rate prompt instead of finishing.
        main.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The positive button finishes the activity, starts an intent whose data names this
        // package, and clears check_first1 in the "diary" preferences.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertTrue(next().getData().toString().contains(app.getPackageName()));
        assertFalse(app.getSharedPreferences("diary", 0).getBoolean("check_first1", true));

        // A fresh MainActivity sees check_first1 false: Back finishes at once and no new dialog is
        // made, so the latest dialog is still the earlier prompt.
        MainActivity again = startMain(0);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }
}
