/*
 * Packs eight unrelated deferred calls into one class, each held as a target object plus one
 * argument, with each constructor fixing mode from 0 to 7. Four entry points read those fields.
 * run() switches on mode to delete a diary entry, write a PDF to a file, or make three in-app
 * messaging calls. execute(), handle() and onSuccess() ignore mode and serve the uploader,
 * token-listener and metrics instances. A caller must invoke the entry point that matches the
 * constructor it used, since every path casts target and argument to that constructor's types.
 */
package app.data.task;

import android.graphics.pdf.PdfDocument;

import app.data.dao.DeletedDiaryDao;
import app.data.dao.DeletedDiaryDaoImpl;
import app.data.dao.DiaryDaoImpl;
import app.diary.model.DeletedType;
import app.diary.model.Diary;
import app.diary.model.DeletedItem;
import app.io.IoRunnable;
import io.reactivex.functions.Action;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class CallbackRunner implements Action, IoRunnable,
        SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, OnSuccessListener
{
    /**
     * Selects the branch in run(). Only the constructors set it, each writing its own fixed value
     * from 0 to 7.
     */
    public final int mode;

    /**
     * Receiver of the deferred call; its real type depends on the constructor and is recovered by
     * a cast where it is used.
     */
    public final Object target;
    public final Object argument;

    public CallbackRunner(DiaryRepository repository, Diary entry) {
        this.mode = 0;
        this.target = repository;
        this.argument = entry;
    }

    public CallbackRunner(PdfDocument document, File output) {
        this.mode = 1;
        this.target = document;
        this.argument = output;
    }

    public CallbackRunner(Uploader uploader, Iterable uploadItems) {
        this.mode = 2;
        this.target = uploader;
        this.argument = uploadItems;
    }

    public CallbackRunner(ExecutorService executor, TokenProvider.TokenChangeListener listener) {
        this.mode = 3;
        this.target = executor;
        this.argument = listener;
    }

    public CallbackRunner(DisplayCallbacksImpl o, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType type) {
        this.mode = 4;
        this.target = o;
        this.argument = type;
    }

    public CallbackRunner(ImpressionStorageClient o, CampaignImpressionList list) {
        this.mode = 5;
        this.target = o;
        this.argument = list;
    }

    public CallbackRunner(MetricsLoggerClient o, InAppMessage inAppMessage) {
        this.mode = 6;
        this.target = o;
        this.argument = inAppMessage;
    }

    public CallbackRunner(RateLimiterClient o, RateLimitProto.RateLimit rateLimit) {
        this.mode = 7;
        this.target = o;
        this.argument = rateLimit;
    }

    /**
     * Meant for the instance built from the Uploader constructor (mode 2). The captured uploader
     * and items go to Uploader.g, and its return value is passed back unchanged.
     */
    @Override
    public final Object execute()
    {
        Uploader uploader = (Uploader)this.target;
        Iterable uploadItems = (Iterable)this.argument;
        return Uploader.g(uploader, uploadItems);
    }

    /**
     * Meant for the mode 3 instance. The Provider delivered by the Deferred goes, with the
     * captured executor and listener, to AndroidAuthTokenProvider.f.
     */
    @Override
    public final void handle(Provider provider)
    {
        ExecutorService executorService = (ExecutorService)this.target;
        TokenProvider.TokenChangeListener tokenChangeListener = (TokenProvider.TokenChangeListener)this.argument;
        AndroidAuthTokenProvider.f(executorService, tokenChangeListener, provider);
    }

    /**
     * Meant for the mode 6 instance. The success value must be a String, or the cast throws
     * ClassCastException before the call below is made.
     */
    @Override
    public final void onSuccess(Object o)
    {
        MetricsLoggerClient metricsLoggerClient = (MetricsLoggerClient)this.target;
        InAppMessage inAppMessage = (InAppMessage)this.argument;
        String result = (String)o;
        MetricsLoggerClient.a(metricsLoggerClient, inAppMessage, result);
    }

    /**
     * Mode 7, built from the RateLimiterClient constructor, has no case label of its own and is
     * served by the default branch.
     */
    @Override
    public final void run() throws IOException
    {
        switch (this.mode) {
            case 0: {
                DiaryRepository repository = (DiaryRepository)this.target;
                Diary entry = (Diary)this.argument;
                ((DiaryDaoImpl)repository.database.diaryDao()).deleteEntry(entry);
                // Tag links are keyed by the entry's creation timestamp, not its id. The same
                // getCreatedAt() value removes them here and keys the deletion record below.
                repository.database.diaryTagDao().deleteByDiaryCreated(entry.getCreatedAt());
                // remember the deletion
                DeletedDiaryDao deletedDao = repository.database.deletedDiaryDao();
                // An entry created at timestamp T leaves a DeletedItem(T, DIARY) after its row and
                // tag links are gone.
                DeletedItem deletedItem = new DeletedItem(entry.getCreatedAt(), DeletedType.DIARY);
                ((DeletedDiaryDaoImpl)deletedDao).insert(deletedItem);
                break;
            }
            case 1: {
                PdfDocument document = (PdfDocument)this.target;
                File output = (File)this.argument;
                // Opening the stream truncates any existing file at output. try-with-resources
                // closes the stream even when writeTo fails, and the IOException then leaves run()
                // through its throws clause.
                try (FileOutputStream stream = new FileOutputStream(output)) {
                    document.writeTo(stream);
                }
                break;
            }
            case 4: {
                DisplayCallbacksImpl o = (DisplayCallbacksImpl)this.target;
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType type = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType)this.argument;
                DisplayCallbacksImpl.i(o, type);
                break;
            }
            case 5: {
                ImpressionStorageClient o = (ImpressionStorageClient)this.target;
                CampaignImpressionList list = (CampaignImpressionList)this.argument;
                ImpressionStorageClient.e(o, list);
                break;
            }
            default: {
                RateLimiterClient o = (RateLimiterClient)this.target;
                RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit)this.argument;
                RateLimiterClient.d(o, rateLimit);
                break;
            }
        }
    }
}
