/*
 * One object that serves three callback interfaces, with its behavior fixed by the constructor.
 * Kind 0 finishes a sync, kind 1 clears a diary view model's loading flag, kind 2 handles sort
 * mode choice on the starred screen, and kind 3 runs the uploader's critical section. Each
 * interface method casts target to the type it needs, and run treats every kind but 0 as a
 * DiaryViewModel. Calling a method meant for another kind therefore throws ClassCastException.
 */
package app.diary.support;

import android.util.Log;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import activity.BaseActivity;
import app.callbacks.DiaryViewModel;
import app.callbacks.MultiCallback2;
import types.ListMode;
import io.reactivex.functions.Action;
import action.ActionType;
import prefs.PreferenceHelper;
import sorting.ListModePicker;
import achievement.AchievementManager;

public final class SyncTask implements Action, ListModePicker.ListModeListener, SynchronizationGuard.CriticalSection {

    public final int kind;
    public final Object target;

    public SyncTask(SyncManager.SyncCallback target) {
        this.kind = 0;
        this.target = target;
    }

    public SyncTask(DiaryViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public SyncTask(StarredActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public SyncTask(Uploader target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onListModeSelected(ListMode listMode) {
        BaseActivity activity = (StarredActivity) this.target;
        StarredViewModel viewModel = (StarredViewModel) activity.viewModel;
        // Reload only when the selected mode actually changes.
        if ((ListMode) viewModel.sortOrder.getValue() != listMode) {
            viewModel.sortOrder.setValue(listMode);
            // The new order is stored before page 0 is loaded, so the reload starts from the first
            // page.
            viewModel.loadPage(0);
        }
    }

    @Override
    public final Object execute() {
        return Uploader.i((Uploader) this.target);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SyncManager.SyncCallback callback = (SyncManager.SyncCallback) this.target;
                // The idle flag and the last sync time are written before the callback runs, so
                // the callback already sees the finished state.
                SyncManager.syncIdle = true;
                PreferenceHelper.put("prefLastSync", System.currentTimeMillis());
                // The callback may be null. When present, it must be a MultiCallback2, or the cast
                // throws.
                if (callback != null) {
                    ((MultiCallback2) callback).onSyncResult(true);
                }
                Log.e("Sync..........", " Success");
                // Every successful sync counts as a backup action for achievements.
                AchievementManager.getInstance().trackAction(ActionType.BACKUP);
                return;
            }
            default:
                ((DiaryViewModel) target).loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
