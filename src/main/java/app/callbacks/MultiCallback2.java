/*
 * Bundles five callback interfaces in one class, each serving only the owners whose constructor
 * matches it: run handles types 0 to 4 and 6, onSyncResult the sync screen, accept the error
 * callback, onFailure the token listener and the Maybe emitter, and handle the analytics
 * connector. Every method casts target to the type its owner needs, so an instance must only be
 * registered on the interface meant for its owner; any other pairing fails with
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;
import adddiary.DiaryScreen;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.content.ContentItemHandler;
import diary.model.AchievementEvent;
import app.diary.model.ContentItem;
import app.diary.support.SyncManager;
import bus.EventBus;
import app.failure.ErrorHandler;
import io.reactivex.functions.Consumer;
import search.ItemsLoader;
import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Action;
import utils.ToastUtils;
import tags.ui.HashTagsViewModel;

public final class MultiCallback2 implements Action, SyncManager.SyncCallback, Consumer, OnFailureListener, Deferred.DeferredHandler {
    public final int type;
    public final Object target;

    public MultiCallback2(DiaryScreen diaryScreen) {
        this.type = 0;
        this.target = diaryScreen;
    }

    public MultiCallback2(DrawActivity drawActivity) {
        this.type = 1;
        this.target = drawActivity;
    }

    public MultiCallback2(FormatTextDialog formatTextDialog) {
        this.type = 2;
        this.target = formatTextDialog;
    }

    public MultiCallback2(MainViewModel mainViewModel) {
        this.type = 3;
        this.target = mainViewModel;
    }

    public MultiCallback2(ItemsLoader itemsLoader) {
        this.type = 4;
        this.target = itemsLoader;
    }

    public MultiCallback2(SyncActivity syncActivity) {
        this.type = 5;
        this.target = syncActivity;
    }

    public MultiCallback2(HashTagsViewModel hashTagsViewModel) {
        this.type = 6;
        this.target = hashTagsViewModel;
    }

    public MultiCallback2(ErrorHandler.ErrorCallback errorCallback) {
        this.type = 7;
        this.target = errorCallback;
    }

    public MultiCallback2(TokenProvider.GetTokenCompletionListener getTokenCompletionListener) {
        this.type = 8;
        this.target = getTokenCompletionListener;
    }

    public MultiCallback2(MaybeEmitter action2) {
        this.type = 9;
        this.target = action2;
    }

    public MultiCallback2(ProxyAnalyticsConnector proxyAnalyticsConnector) {
        this.type = 10;
        this.target = proxyAnalyticsConnector;
    }

    @Override
    public void onSyncResult(boolean success) {
        SyncActivity activity = (SyncActivity) target;
        // Used only by type 5; the loading dialog is hidden first, so it goes away on both success
        // and failure.
        activity.loadingDialog.hide();
        if (success) {
            // On success the last backup display is refreshed, a success toast shows and an
            // AchievementEvent is posted on the event bus.
            activity.updateLastBackup();
            ToastUtils.show(activity, activity.getString(R.string.sucess));
            EventBus.post(new AchievementEvent());
        } else {
            ToastUtils.show(activity, activity.getString(R.string.error));
        }
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Every content item now in the flexible content view goes through
                // ContentItemHandler.handle in list order; an empty list does nothing.
                for (ContentItem item : ((DiaryScreen) target).activity.flexContent.getData()) {
                    ContentItemHandler.handle(item);
                }
                return;
            case 1:
                ((DrawActivity) target).drawHelper.hide();
                return;
            case 2:
                ((FormatTextDialog) target).progress.setVisibility(View.GONE);
                return;
            case 3:
                ((MainViewModel) target).isEmptyState.postValue(Boolean.TRUE);
                return;
            case 4:
                ((ItemsLoader) target).loading.postValue(Boolean.FALSE);
                return;
            // Reached by type 6, the hash tag view model; this resets the flagState that
            // CaptureResultHandler type 6 sets to true.
            default:
                ((HashTagsViewModel) target).flagState.postValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        ((ErrorHandler.ErrorCallback) target).onError((Throwable) obj);
    }

    @Override
    public void onFailure(Exception exc) {
        // Type 8 forwards the failure to the token provider helper with its completion listener;
        // the default branch serves type 9 and hands it to the stream manager with the Maybe
        // emitter.
        switch (type) {
            case 8:
                AndroidAuthTokenProvider.e((TokenProvider.GetTokenCompletionListener) target, exc);
                return;
            default:
                InAppMessageStreamManager.t((MaybeEmitter) target, exc);
                return;
        }
    }

    @Override
    public void handle(Provider provider) {
        // Only type 10 uses this; the provider is handed to ProxyAnalyticsConnector.a together
        // with the stored connector.
        ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, provider);
    }
}
