/*
 * Drives SyncActivity through a Google Drive backup and restore under Robolectric, with
 * DriveStandInServer serving the Drive files and the app's real preferences and diary database. A
 * test account is added to the shadow AccountManager, one diary is saved, and the activity's
 * buttons are clicked in order: sign in, back up, then restore three times. Each step is followed
 * by await, which idles the main looper and polls until a condition holds on the server's stored
 * files, a preference or the diary table. Between restores the test overwrites the stored
 * dataSync.json to check first a deletion record and then a file that cannot be parsed.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import drivestandin.DriveStandInServer;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import achievement.AchievementManager;
import app.data.dao.DiaryDaoImpl;
import app.diary.model.Diary;
import app.diary.model.TextContent;
import app.diary.support.SyncManager;
import model.Mood;
import prefs.PreferenceHelper;

/** Sign in, Drive folder setup, a backup to the Drive stand-in server and a restore from it. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    /**
     * Started before each test and stopped after it, so no files stored by one test are seen by
     * the next; named() and the await conditions read its files map.
     */
    private DriveStandInServer drive;

    @Before
    public void startDrive() throws Exception {
        drive = DriveStandInServer.start();
        // A test that ends right after a ButterKnife click leaves its click debouncer off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null instance; setting it back to true lets
        // this test's first performClick reach its handler.
        enabled.set(null, true);
    }

    @After
    public void stopDrive() {
        drive.stop();
        // Drops achievement work still running, so its completion screen can't open in the next test.
        AchievementManager.getInstance().disposables.clear();
    }

    /**
     * Polls up to 300 times with 50 ms sleeps, about 15 seconds, idling the main looper each round
     * so posted callbacks run; one last idle and check then fail the test through assertTrue if
     * the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private DriveStandInServer.StoredFile named(String name) {
        // Streams the map while holding the map's own lock and returns the first stored file whose
        // name equals the argument, or null when none does, so callers can poll for an upload.
        synchronized (drive.files) {
            return drive.files.values().stream().filter(f -> name.equals(f.name)).findFirst().orElse(null);
        }
    }

    private static DiaryDaoImpl diaries() {
        return (DiaryDaoImpl) App.diaryRepository.database.diaryDao();
    }

    @Test
    public void signInBackupAndRestoreThroughDrive() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The name given to this account is the one tvAccount must show once sign-in is done.
        shadowOf(AccountManager.get(app)).addAccount(new Account("writer@example.com", "com.google"));
        Diary diary = new Diary();
        diary.setDate(Calendar.getInstance());
        // 1234 is the key the later steps use: deleteById(1234L) removes this row and the
        // tombstone's typeCreatedTime 1234 names it, so all three values must match.
        diary.setCreatedAt(1234L);
        diary.setLastUpdate(1234L);
        diary.setMood(Mood.HAPPY);
        TextContent title = new TextContent();
        title.setText("Trip");
        diary.setTitle(title);
        diary.setRawTitle("Trip");
        diary.setContents(new ArrayList<>());
        diaries().insertAndReturnId(diary);
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();

        activity.buttonAction.performClick();
        // The sign-in intent started for a result is fed straight back as RESULT_OK, which
        // completes sign-in with no sign-in screen shown.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        // Folder setup counts as done once a folder named files exists on the server and
        // prefSubFolderId is non-empty; the assertions below then require that preference to hold
        // that folder's id.
        await(() -> named("files") != null && !PreferenceHelper.get("prefSubFolderId", "", String.class).isEmpty());
        assertEquals("writer@example.com", activity.tvAccount.getText().toString());
        assertEquals(named("files").id, PreferenceHelper.get("prefSubFolderId", "", String.class));

        activity.buttonBackup.performClick();
        // configSync.json plus a positive prefLastSync mark the end of the backup; dataSync.json
        // must then contain the title as a JSON string and sit in the folder whose id is in
        // prefFolderId, not prefSubFolderId.
        await(() -> named("configSync.json") != null && PreferenceHelper.get("prefLastSync", 0L, Long.class) > 0);
        String data = new String(named("dataSync.json").content, StandardCharsets.UTF_8);
        assertTrue(data, data.contains("\"Trip\""));
        assertEquals(PreferenceHelper.get("prefFolderId", "", String.class), named("dataSync.json").parents.get(0));

        // With the row removed locally, only the restore can bring the entry back.
        diaries().deleteById(1234L);
        activity.buttonRestoreData.performClick();
        // syncIdle is checked along with the row count, so the wait ends only after the sync
        // itself has finished.
        await(() -> SyncManager.syncIdle && diaries().getAllEntries().size() == 1);
        assertEquals("Trip", diaries().getAllEntries().get(0).getRawTitle());

        // Another device deleted the diary: its tombstone in dataSync.json deletes it here too.
        named("dataSync.json").content = "{\"deleted\":[{\"typeCreatedTime\":1234,\"type\":\"DIARY\"}]}".getBytes(StandardCharsets.UTF_8);
        activity.buttonRestoreData.performClick();
        await(() -> SyncManager.syncIdle && diaries().getAllEntries().isEmpty());

        // A data file that can't be read fails the sync, and stays on Drive instead of being replaced.
        named("dataSync.json").content = "not json".getBytes(StandardCharsets.UTF_8);
        activity.buttonRestoreData.performClick();
        // A failed restore shows up only as a toast with the app's error string.
        await(() -> SyncManager.syncIdle && activity.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("not json", new String(named("dataSync.json").content, StandardCharsets.UTF_8));
    }
}
