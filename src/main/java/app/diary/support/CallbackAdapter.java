package app.diary.support;

import android.util.Log;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import activity.BaseActivity;
import app.handlers.MultiCallback;
import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Action;
import pdfexport.PdfConverter;
import sync.SyncViewModel;
import utils.ToastUtils;

/**
 * Bundles several one-method callback interfaces into one object: each constructor stores a target
 * and a mode number, and each callback method casts the target back to the type that mode implies.
 * run handles the RxJava completion of Drive folder setup (mode 0), calendar loading (mode 1) and
 * main-screen loading. onError, onFailure and handle each serve a single target type, and
 * onSuccess splits on mode 6 versus the rest. The constructor used must match the callback that
 * will arrive, since a target of another type fails its cast when the callback runs.
 */
public final class CallbackAdapter implements Action, OnFailureListener, PermissionRequestErrorListener, Deferred.DeferredHandler, OnSuccessListener {
    /**
     * Selects the branch in run and onSuccess; it is fixed by whichever constructor was called.
     */
    public final int mode;
    public final Object target;

    public CallbackAdapter(PdfConverter.Builder target) {
        this.mode = 4;
        this.target = target;
    }

    public CallbackAdapter(CalendarViewModel target) {
        this.mode = 1;
        this.target = target;
    }

    public CallbackAdapter(MainViewModel target) {
        this.mode = 2;
        this.target = target;
    }

    public CallbackAdapter(SyncActivity target) {
        this.mode = 3;
        this.target = target;
    }

    public CallbackAdapter(Task target) {
        this.mode = 8;
        this.target = target;
    }

    public CallbackAdapter(AnalyticsDeferredProxy target) {
        this.mode = 5;
        this.target = target;
    }

    public CallbackAdapter(TokenProvider.GetTokenCompletionListener target) {
        this.mode = 6;
        this.target = target;
    }

    /**
     * DriveHelper's constructor passes itself here as the completion action of its folder setup,
     * so run's mode 0 branch fires once that setup finishes.
     */
    public CallbackAdapter(DriveHelper target) {
        this.mode = 0;
        this.target = target;
    }

    public CallbackAdapter(MaybeEmitter target) {
        this.mode = 7;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DriveHelper driveHelper = (DriveHelper) this.target;
                Log.e("Google driver: ", "Ready to Sync");
                // Marks Drive as ready; SyncListenerAdapter.onSuccess reads this flag to clear the
                // syncing state itself when setup finished before a listener was attached.
                driveHelper.syncReady = true;
                DriveHelper.DriveSyncListener syncListener = driveHelper.syncListener;
                // With no listener yet there is no screen to update, and the flag alone carries
                // the state.
                if (syncListener != null) {
                    // The listener is taken to be a MultiCallback wrapping a SyncActivity, which
                    // is how SyncListenerAdapter.onSuccess sets it.
                    BaseActivity activity = (SyncActivity) ((MultiCallback) syncListener).target;
                    ((SyncViewModel) activity.viewModel).setSyncing(false);
                }
                return;
            case 1:
                ((CalendarViewModel) this.target).progressState.postValue(false);
                return;
            default:
                ((MainViewModel) this.target).isLoading.postValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // A Dexter permission error becomes an export failure on the PDF builder, so the export
        // callback still hears of it.
        PdfConverter.Builder builder = (PdfConverter.Builder) this.target;
        builder.reportError("Error from Dexter (https://github.com/Karumi/Dexter) : " + dexterError.toString());
    }

    @Override
    public final void onFailure(Exception exc) {
        SyncActivity syncActivity = (SyncActivity) this.target;
        // Any task failure only shows the generic error text; the exception itself is not logged.
        ToastUtils.show(syncActivity, syncActivity.getString(R.string.error));
    }

    @Override
    public final void handle(Provider provider) {
        // Forwards the deferred provider to AnalyticsDeferredProxy.a together with the stored
        // proxy.
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 6:
                // Mode 6 passes the token result to the stored completion listener through
                // AndroidAuthTokenProvider.b; every other mode treats the target as a
                // MaybeEmitter.
                AndroidAuthTokenProvider.b((TokenProvider.GetTokenCompletionListener) this.target, (GetTokenResult) result);
                return;
            default:
                InAppMessageStreamManager.G((MaybeEmitter) this.target, result);
                return;
        }
    }
}
