/*
 * Packs one pair of captured objects into a single callback that can be handed to RxJava, Google
 * Play task, Firebase and data-transport APIs. Each constructor fixes kind and stores its two
 * arguments in first and second. Each interface method casts them back to the types its pairing
 * supplies and forwards them, with any callback argument, to one helper. execute and run serve
 * several pairings and branch on kind, while the other methods assume a single pairing. All three
 * fields are final, so a callback's pairing never changes after construction.
 */
package app.support;

import android.app.Activity;
import android.graphics.pdf.PdfDocument;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import app.data.dao.DeletedDiaryDaoImpl;
import app.data.dao.TagsManagerDaoImpl;
import app.data.task.DiaryRepository;
import app.diary.model.DeletedItem;
import app.diary.model.DeletedType;
import app.diary.model.Tag;
import app.io.IoRunnable;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Callback holding two captured values; {@code kind} selects the action that runs.
 */
public final class DispatchCallback implements io.reactivex.functions.Function, io.reactivex.functions.Action, IoRunnable, SynchronizationGuard.CriticalSection,
        TransportScheduleCallback, Deferred.DeferredHandler, FirebaseInAppMessagingDisplay, OnSuccessListener, io.reactivex.functions.Predicate {

    /**
     * Set from 1 to 13 by the constructor used. execute and run branch on it, and a kind without
     * its own case falls to their default branch.
     */
    public final int kind;
    /**
     * Holds the acting object of the pairing, such as a repository or client. Its runtime type is
     * known only through kind.
     */
    public final Object first;
    /**
     * Holds the value the action works on, such as a tag, message or rate limit.
     */
    public final Object second;

    /**
     * Kind 1: run deletes this tag from the repository's database.
     */
    public DispatchCallback(DiaryRepository repository, Tag tag) {
        kind = 1;
        first = repository;
        second = tag;
    }

    /**
     * Kind 2: run closes the document and then notifies the error callback's listener.
     */
    public DispatchCallback(app.export.PdfExporter.ErrorCallback errorCallback, PdfDocument pdfDocument) {
        kind = 2;
        first = errorCallback;
        second = pdfDocument;
    }

    /**
     * Kinds 3 and 4 both wrap an Uploader, and execute tells them apart by kind alone.
     */
    public DispatchCallback(Uploader uploader, TransportContext transportContext) {
        kind = 3;
        first = uploader;
        second = transportContext;
    }

    public DispatchCallback(Uploader uploader, Map map) {
        kind = 4;
        first = uploader;
        second = map;
    }

    public DispatchCallback(TaskCompletionSource taskCompletionSource, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId) {
        kind = 5;
        first = taskCompletionSource;
        second = crashlyticsReportWithSessionId;
    }

    public DispatchCallback(ExecutorService executorService, TokenProvider.TokenChangeListener change) {
        kind = 6;
        first = executorService;
        second = change;
    }

    public DispatchCallback(com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay, Activity activity) {
        kind = 7;
        first = firebaseInAppMessagingDisplay;
        second = activity;
    }

    public DispatchCallback(CampaignCacheClient campaignCacheClient, FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse) {
        kind = 8;
        first = campaignCacheClient;
        second = fetchEligibleCampaignsResponse;
    }

    public DispatchCallback(DisplayCallbacksImpl displayCallbacks, Action action) {
        kind = 9;
        first = displayCallbacks;
        second = action;
    }

    public DispatchCallback(ImpressionStorageClient impressionStorageClient, CampaignImpressionList campaignImpressionList) {
        kind = 10;
        first = impressionStorageClient;
        second = campaignImpressionList;
    }

    public DispatchCallback(MetricsLoggerClient metricsLoggerClient, InAppMessage inAppMessage) {
        kind = 11;
        first = metricsLoggerClient;
        second = inAppMessage;
    }

    public DispatchCallback(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        kind = 12;
        first = rateLimiterClient;
        second = rateLimit;
    }

    /**
     * Kind 13: apply executes this statement with these arguments on the database it receives.
     */
    public DispatchCallback(String sql, Object[] args) {
        kind = 13;
        first = sql;
        second = args;
    }

    @Override
    public Object apply(Object o) {
        // Only valid with the kind 13 pairing of a statement and its arguments.
        String sql = (String) first;
        Object[] args = (Object[]) second;
        ((androidx.sqlite.db.SupportSQLiteDatabase) o).execSQL(sql, args);
        return null;
    }

    @Override
    public boolean test(Object counter) {
        // Needs the kind 12 pairing. The counter from the RxJava stream is forwarded with the
        // client and rate limit, and the returned boolean decides whether the item passes the
        // filter.
        return RateLimiterClient.i((RateLimiterClient) first, (RateLimit) second, (RateLimitProto.Counter) counter);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        // Needs the kind 7 pairing. The stored display and activity are forwarded along with the
        // message and its callbacks.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) first, (Activity) second, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override
    public Object execute() {
        // Kind 3 routes to Uploader.b with the transport context. Every other kind, including kind
        // 4, takes the Map branch, where a second value that is not a Map fails its cast.
        switch (kind) {
            case 3:
                return Uploader.b((Uploader) first, (TransportContext) second);

            default:
                return Uploader.c((Uploader) first, (Map) second);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Needs the kind 6 pairing. The provider handed in by Deferred is forwarded with the
        // executor and change listener.
        AndroidAppCheckTokenProvider.b((ExecutorService) first, (TokenProvider.TokenChangeListener) second, provider);
    }

    @Override
    public void onSchedule(Exception e) {
        DataTransportCrashlyticsReportSender.b((TaskCompletionSource) first, (CrashlyticsReportWithSessionId) second, e);
    }

    @Override
    public void onSuccess(Object o) {
        // Needs the kind 11 pairing and a String success result. Any other result type fails the
        // cast.
        MetricsLoggerClient.c((MetricsLoggerClient) first, (InAppMessage) second, (String) o);
    }

    @Override
    public void run() {
        // Kinds other than 1, 2, 8 and 9 reach the default branch, whose casts fit only the kind
        // 10 pairing.
        switch (kind) {
            case 1:
                DiaryRepository repository = (DiaryRepository) first;
                Tag tag = (Tag) second;
                // Diary-tag rows matching the tag's creation date are deleted before the tag row
                // itself. A DeletedItem of type TAG is then inserted with that same date, so all
                // three writes use one date value.
                repository.database.diaryTagDao().deleteByTagCreated(tag.getCreatedDate());
                ((TagsManagerDaoImpl) repository.database.tagsManagerDao()).delete(tag);
                ((DeletedDiaryDaoImpl) repository.database.deletedDiaryDao()).insert(new DeletedItem(tag.getCreatedDate(), DeletedType.TAG));
                return;

            case 2:
                app.export.PdfExporter.ErrorCallback errorCallback = (app.export.PdfExporter.ErrorCallback) first;
                PdfDocument pdfDocument = (PdfDocument) second;
                // Fails with NullPointerException before the document is closed if no error
                // callback was captured.
                Objects.requireNonNull(errorCallback);
                // The document is closed first. Then any live subscription is disposed, and last
                // the listener's onComplete runs.
                pdfDocument.close();
                io.reactivex.disposables.Disposable disposable = errorCallback.disposable;
                // A null or already disposed subscription is skipped, so dispose is called at most
                // once from here.
                if (disposable != null && !disposable.isDisposed()) {
                    errorCallback.disposable.dispose();
                }
                ui.CompletionListener listener = errorCallback.listener;
                // With no listener set, the cleanup still happens but nothing is notified.
                if (listener != null) {
                    listener.onComplete();
                }
                return;

            case 8:
                CampaignCacheClient.d((CampaignCacheClient) first, (FetchEligibleCampaignsResponse) second);
                return;

            case 9:
                DisplayCallbacksImpl.j((DisplayCallbacksImpl) first, (Action) second);
                return;

            default:
                ImpressionStorageClient.d((ImpressionStorageClient) first, (CampaignImpressionList) second);
                return;
        }
    }
}
