/*
 * Packs a pair of captured objects into one callback for RxJava, a content-view delete listener,
 * transport synchronization and Firebase token requests. Each constructor fixes kind and the two
 * values. Each interface method casts first and second back to the types its pairing needs and
 * forwards them, and run branches on kind. apply works differently: it compiles SQL from a
 * SqlWithArgs in first, binds its arguments, and hands the statement to the RxJava function in
 * second.
 */
package app.support;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTextView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import java.util.concurrent.ScheduledExecutorService;

import app.data.dao.DiaryDaoImpl;
import app.data.task.DiaryRepository;
import app.diary.model.Diary;

/**
 * Callback holding two captured values; {@code kind} selects the action that runs.
 */
public final class StatementBinder implements io.reactivex.functions.Function, io.reactivex.functions.Action, ContentTextView.Listener, SynchronizationGuard.CriticalSection,
        ConnectionTokenProvider, io.reactivex.functions.Predicate {

    /**
     * Fixed from 1 to 6 by the constructor. Only run reads it: kind 1 goes to the diary insert,
     * and every other kind goes to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public StatementBinder(DiaryRepository repository, Diary diary) {
        kind = 1;
        first = repository;
        second = diary;
    }

    public StatementBinder(FlexContentView flexContentView, ContentTextView contentTextView) {
        kind = 2;
        first = flexContentView;
        second = contentTextView;
    }

    public StatementBinder(Uploader uploader, TransportContext transportContext) {
        kind = 3;
        first = uploader;
        second = transportContext;
    }

    public StatementBinder(TokenProvider tokenProvider, ScheduledExecutorService scheduledExecutorService) {
        kind = 4;
        first = tokenProvider;
        second = scheduledExecutorService;
    }

    public StatementBinder(DisplayCallbacksImpl displayCallbacks, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason r) {
        kind = 5;
        first = displayCallbacks;
        second = r;
    }

    public StatementBinder(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        kind = 6;
        first = rateLimiterClient;
        second = rateLimit;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Needs first to hold a SqlWithArgs and second a Function. Any other pairing fails these
        // casts.
        DelegatingOpenHelper.SqlWithArgs query = (DelegatingOpenHelper.SqlWithArgs) this.first;
        io.reactivex.functions.Function mapper = (io.reactivex.functions.Function) this.second;

        androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) o;
        androidx.sqlite.db.SupportSQLiteProgram statement = db.compileStatement(query.sql);

        int index = 0;
        while (index < query.bindArgs.size()) {
            // Positions are 1-based: with bindArgs [7L, null, "x"], the loop calls bindLong(1, 7),
            // bindNull(2) and bindString(3, "x").
            int position = index + 1;

            Object obj = query.bindArgs.get(index);
            if (obj == null) {
                statement.bindNull(position);
            } else if (obj instanceof Long) {
                statement.bindLong(position, (Long) obj);
            } else if (obj instanceof Double) {
                statement.bindDouble(position, (Double) obj);
            } else if (obj instanceof String) {
                statement.bindString(position, (String) obj);
            } else if (obj instanceof byte[]) {
                // Values of any other type, such as Integer or Boolean, match no branch and leave
                // their position unbound.
                statement.bindBlob(position, (byte[]) obj);
            }

            index = position;
        }

        // The mapper decides what runs. ExecuteCallback, for instance, returns the
        // executeUpdateDelete row count.
        return mapper.apply(statement);
    }

    @Override
    public boolean test(Object counter) {
        // Needs the kind 6 pairing. The counter from the stream is forwarded with the client and
        // rate limit.
        return RateLimiterClient.b((RateLimiterClient) first, (RateLimit) second, (RateLimitProto.Counter) counter);
    }

    @Override
    public Object execute() {
        // Needs the kind 3 pairing of an Uploader and transport context.
        return Uploader.d((Uploader) first, (TransportContext) second);
    }

    @Override
    public void onDelete() {
        // Only valid with the kind 2 pairing: a deleted text item leaves the content view.
        ((FlexContentView) first).removeView((ContentTextView) second);
    }

    @Override
    public void getToken(boolean b, ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        // Needs the kind 4 pairing. Both call arguments are passed on unchanged after the provider
        // and executor.
        Context.a((TokenProvider) first, (ScheduledExecutorService) second, b, getTokenCallback);
    }

    @Override
    public void run() {
        // Kind 1 inserts the diary through the DAO and discards the new row id. Every other kind
        // reaches the default branch, whose casts fit only the kind 5 pairing.
        switch (kind) {
            case 1:
                DiaryRepository repository = (DiaryRepository) first;
                Diary diary = (Diary) second;
                ((DiaryDaoImpl) repository.database.diaryDao()).insertAndReturnId(diary);
                return;

            default:
                DisplayCallbacksImpl.f((DisplayCallbacksImpl) first, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) second);
        }
    }
}
