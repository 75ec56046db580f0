package app.diary.support;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.callbacks.DiaryViewModel;
import app.handlers.MultiCallback;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import changemood.ReviewViewModel;
import quote.StatsViewModel;
import utils.ArrayResources;
import prefs.PreferenceHelper;

import java.io.IOException;

/**
 * Packs several callback interfaces into one class: each constructor fixes a target and a mode
 * number, and each method casts the target to the type it expects. The sign-in success path starts
 * Drive: it marks the screen as syncing, initializes DriveHelper, attaches the activity as
 * listener, and clears syncing at once if folder setup has already finished. run's mode 0 is that
 * folder setup, run by DriveHelper on the io thread, and its other modes clear loading flags on
 * view models.
 */
public final class SyncListenerAdapter implements Action, OnSuccessListener, AnalyticsEventLogger, OnFailureListener, Predicate {
    /**
     * Chooses the branch in test and run; onSuccess, logEvent and onFailure ignore it.
     */
    public final int mode;
    public final Object target;

    public SyncListenerAdapter(ReviewViewModel target) {
        this.mode = 3;
        this.target = target;
    }

    public SyncListenerAdapter(SyncActivity target) {
        this.mode = 4;
        this.target = target;
    }

    public SyncListenerAdapter(AnalyticsDeferredProxy target) {
        this.mode = 5;
        this.target = target;
    }

    public SyncListenerAdapter(TokenProvider.GetTokenCompletionListener target) {
        this.mode = 6;
        this.target = target;
    }

    public SyncListenerAdapter(CampaignCacheClient target) {
        this.mode = 7;
        this.target = target;
    }

    /**
     * DriveHelper's constructor builds one of these as its folder-setup action.
     */
    public SyncListenerAdapter(DriveHelper target) {
        this.mode = 0;
        this.target = target;
    }

    public SyncListenerAdapter(DiaryViewModel target) {
        this.mode = 1;
        this.target = target;
    }

    public SyncListenerAdapter(String target) {
        this.mode = 8;
        this.target = target;
    }

    public SyncListenerAdapter(StatsViewModel target) {
        this.mode = 2;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only valid when built with the SyncActivity constructor.
        SyncActivity syncActivity = (SyncActivity) this.target;
        syncActivity.viewModel.setSyncing(true);
        syncActivity.updateAccountView();

        // A new Drive client and helper are built on each successful sign-in, and the helper's
        // folder setup starts at once on the io thread.
        DriveHelper.initialize(syncActivity);
        DriveHelper driveHelper = DriveHelper.instance;
        // The listener is attached after setup has begun, so setup may already be done; the check
        // below covers that case, and CallbackAdapter covers setup finishing later.
        driveHelper.syncListener = new MultiCallback(syncActivity);
        if (driveHelper.syncReady) {
            syncActivity.viewModel.setSyncing(false);
        }
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // Forwards the event name and bundle to AnalyticsDeferredProxy.b together with the stored
        // proxy.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Forwards the failure to AndroidAppCheckTokenProvider.f together with the stored
        // listener.
        AndroidAppCheckTokenProvider.f((TokenProvider.GetTokenCompletionListener) this.target, exc);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 7:
                // Mode 7 filters campaign responses through CampaignCacheClient.c; every other
                // mode treats the target as a String and filters campaign content with it.
                return CampaignCacheClient.c((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.k((String) this.target, (CampaignProto.ThickContent) obj);
        }
    }

    @Override
    public final void run() throws IOException {
        // An IOException from a Drive call in mode 0 ends setup and reaches DriveHelper's error
        // handler, leaving syncReady false.
        switch (this.mode) {            case 0:
                DriveHelper driveHelper = (DriveHelper) this.target;
                String folderId = PreferenceHelper.get("prefFolderId", "", String.class);
                String subFolderId = PreferenceHelper.get("prefSubFolderId", "", String.class);
                // The empty-string defaults stand for an ID not yet saved; only when both IDs are
                // present does setup finish without any Drive request.
                if (TextUtils.isEmpty(folderId) || TextUtils.isEmpty(subFolderId)) {
                    // With no parent given, the app folder is matched by name anywhere in Drive,
                    // and created in the root if none exists.
                    File folder = driveHelper.findFolder(ArrayResources.getString(R.string.app_name), null);
                    if (folder == null) {
                        folder = driveHelper.createFolder(ArrayResources.getString(R.string.app_name), null);
                    }
                    if (folder != null) {
                        // The parent's ID is saved before the subfolder step, so it is kept if
                        // that step fails; the next run repeats both lookups because the subfolder
                        // ID is still empty.
                        PreferenceHelper.put("prefFolderId", folder.getId());
                        // The "files" subfolder is looked up only inside this app folder, so
                        // same-named folders elsewhere are ignored.
                        File subFolder = driveHelper.findFolder("files", folder.getId());
                        if (subFolder == null) {
                            subFolder = driveHelper.createFolder("files", folder.getId());
                        }
                        if (subFolder != null) {
                            PreferenceHelper.put("prefSubFolderId", subFolder.getId());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((DiaryViewModel) this.target).loading.setValue(Boolean.FALSE);
                return;
            case 2:
                ((StatsViewModel) this.target).loading.postValue(Boolean.FALSE);
                return;
            default:
                ((ReviewViewModel) this.target).isLoading.postValue(Boolean.FALSE);
                return;
        }
    }
}
