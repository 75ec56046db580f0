/*
 * Starts and tracks background sync of diaries with Google Drive. syncOnWifi starts a sync only
 * when auto sync is on, Wi-Fi is connected and no sync is running. startSync cancels any earlier
 * run and executes DriveSyncTask on a computation thread, delivering completion to a SyncTask and
 * failure to a ResultConsumer on the main thread. The static syncIdle flag is the shared gate:
 * startSync clears it and the failure handler sets it again. importMissingFiles uploads a diary's
 * media files that Drive does not hold yet.
 */
package app.diary.support;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.util.Log;

import ads.AppUtils;
import app.achievement.DriveSyncTask;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.Diary;
import prefs.PreferenceHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class SyncManager {

    public static boolean syncIdle = true;
    public static Disposable syncDisposable;


    public static void syncOnWifi() {
        // Auto sync stays on unless the preference was explicitly set to false.
        if (PreferenceHelper.get("prefAutoSync", Boolean.TRUE, Boolean.class)) {
            WifiManager wifiMgr = (WifiManager) App.context.getSystemService(Context.WIFI_SERVICE);
            // COMPLETED means the Wi-Fi association has finished; Wi-Fi that is merely enabled is
            // not enough.
            boolean connectedToWifi = wifiMgr.isWifiEnabled() && wifiMgr.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED;
            boolean wifi = connectedToWifi;

            if (wifi && syncIdle) {
                PreferenceHelper.put("prefLastSync", 0L);
                // With no callback, an automatic sync reports its result to no screen.
                startSync(null);
            }
        }
    }

    public static void startSync(SyncCallback syncCallback) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.context);
        if (account == null) {
            // Without a signed-in account nothing changes, syncIdle included.
            return;
        }
        // After a restart the Drive service is set up again for the signed-in account.
        if (DriveHelper.instance == null) {
            DriveHelper.initialize(App.context);
        }
        //Cancel the previous sync if it is still running
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
        }
        Log.e("Sync", ".......... starting");
        // Cleared before subscribing, so a syncOnWifi call during the run won't start another
        // sync.
        syncIdle = false;
        Completable syncCompletable = Completable.fromAction(DriveSyncTask.VARIANT_0).subscribeOn(Schedulers.computation());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        syncDisposable = syncCompletable.observeOn(mainScheduler)
                .subscribe(new SyncTask(syncCallback), new ResultConsumer(syncCallback));

    }

    /**
     * Each content item's path is compared, ignoring case, against files. A match is removed from
     * that caller-owned list, so each listed entry is used at most once and whatever remains
     * afterwards had no diary item. Example: files ["/a/p.JPG"] and a photo at "/a/p.jpg" match
     * and leave files empty. An item with no match is looked up on Drive by its bare file name in
     * the stored sub-folder and uploaded only if it is absent. An error on one file is printed and
     * the loop moves on.
     */
    public static void importMissingFiles(List<Diary> diaries, List<String> files) {
        if (AppUtils.isListNotEmpty(diaries)) {
            String folder = PreferenceHelper.get("prefSubFolderId", "", String.class);
            for (Diary diary: diaries) {
                if (AppUtils.isListNotEmpty(diary.getContents())) {
                    for (ContentItem item : diary.getContents()) {
                        String path = null;
                        if (item instanceof ContentPhotoItem) {
                            path = ((ContentPhotoItem) item).getPath();
                        } else if (item instanceof ContentAudioItem) {
                            path = ((ContentAudioItem) item).getPath();
                        } else if (item instanceof ContentVideoItem) {
                            path = ((ContentVideoItem) item).getPath();
                        } else {
                            // Content with no file behind it is skipped.
                            continue;
                        }
                        boolean exists = false;
                        for (int i = 0; i < files.size(); i++) {
                            if (path.equalsIgnoreCase(files.get(i))) {
                                files.remove(i);
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            File file = new File(path);
                            //upload only if drive file not found
                            try {
                                if (DriveHelper.instance.findFile(file.getName(), folder) == null) {
                                    DriveHelper.instance.uploadFile(new FileInputStream(file), file.getName(), "", folder);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    public interface SyncCallback {
        void onSyncResult(boolean success);
    }
}
