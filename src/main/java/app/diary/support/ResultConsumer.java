/*
 * Delivers one RxJava result to the object it was built for, using a type code fixed by the
 * constructor. Code 0 handles a failed Drive sync, 1 stores a starred page result, 2 raises a
 * hashtag flag, and 3 passes a campaign and a Boolean to InAppMessageStreamManager.u.
 */
package app.diary.support;

import android.util.Log;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import tags.ui.HashTagsViewModel;

public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final int type;
    public final Object target;

    public ResultConsumer(StarredViewModel target) {
        this.type = 1;
        this.target = target;
    }

    public ResultConsumer(CampaignProto.ThickContent target) {
        this.type = 3;
        this.target = target;
    }

    public ResultConsumer(HashTagsViewModel target) {
        this.type = 2;
        this.target = target;
    }

    /**
     * target may be null, as it is for automatic syncs started with no callback.
     */
    public ResultConsumer(SyncManager.SyncCallback target) {
        this.type = 0;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        switch (type) {
            case 0 : {
                // The argument is treated as the failure Throwable, and a non-null callback must
                // report it through onSyncResult
                SyncManager.SyncCallback syncCallback = (SyncManager.SyncCallback) target;
                Throwable throwable = (Throwable) p0;
                // Idle again, as after a success, so the next syncOnWifi can start a sync.
                SyncManager.syncIdle = true;
                if (syncCallback != null) {
                    syncCallback.onSyncResult(false);
                }
                Log.e("Sync..........", " failed: " + throwable.toString());
            }
            break;
            // The value must be a PageResult, or the cast throws.
            case 1 : ((StarredViewModel) target).resultLiveData.setValue((StarredViewModel.PageResult) p0);
            break;
            // The value is ignored; only the flag is raised.
            case 2 : ((HashTagsViewModel) target).flagState.postValue(Boolean.TRUE);
            break;
            default:InAppMessageStreamManager.u((CampaignProto.ThickContent) target, (Boolean) p0);
        }
    }
}
