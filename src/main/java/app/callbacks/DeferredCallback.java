/*
 * Serves as both an RxJava Action and a Firebase Deferred handler, and the type code set by the
 * constructor decides what each call does. handle passes the provider to a static on the
 * Crashlytics proxy for code 1, and to one on AndroidAuthTokenProvider for every other code. run
 * posts to the diary view model and an event bus for code 0, and for every other code forwards to
 * a static on DisplayCallbacksImpl.
 */
package app.callbacks;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import bus.EventBus;
import diary.model.AchievementEvent;
import io.reactivex.functions.Action;

public final class DeferredCallback implements Action, Deferred.DeferredHandler {
    /**
     * 0 is the diary view model, 1 the Crashlytics proxy, 2 the auth token provider and 3 the
     * in-app display callbacks; only handle and run read it.
     */
    public final int type;
    public final Object target;

    public DeferredCallback(DiaryViewModel diaryViewModel) {
        this.type = 0;
        this.target = diaryViewModel;
    }

    public DeferredCallback(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        this.type = 1;
        this.target = crashlyticsNativeComponentDeferredProxy;
    }

    public DeferredCallback(AndroidAuthTokenProvider androidAuthTokenProvider) {
        this.type = 2;
        this.target = androidAuthTokenProvider;
    }

    public DeferredCallback(DisplayCallbacksImpl displayCallbacksImpl) {
        this.type = 3;
        this.target = displayCallbacksImpl;
    }

    @Override
    public final void handle(Provider provider) {
        int i = this.type;
        // Only code 1 is tested for here; every other code takes the else branch with the target
        // cast to AndroidAuthTokenProvider.
        if (i == 1) {
            CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
        } else {
            AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) this.target, provider);
        }
    }

    @Override
    public final void run() {
        int i = this.type;
        // Posting false ends the diary loading state. postValue may be called off the main thread.
        // The event then makes the open lists reload the changed entry.
        if (i == 0) {
            ((DiaryViewModel) this.target).loading.postValue(Boolean.FALSE);
            EventBus.post(new AchievementEvent());
        } else {
            DisplayCallbacksImpl.h((DisplayCallbacksImpl) this.target);
        }
    }
}
