/*
 * One class serves three unrelated entry points, chosen by which constructor filled its three
 * untyped fields. As an RxJava Action, run goes through the selected rows for the main view model
 * and waits on a repository Completable for each diary. As a SynchronizationGuard critical
 * section, execute forwards the fields to DefaultScheduler.b. As a success listener, onSuccess
 * forwards them, plus the result string, to MetricsLoggerClient.d. Each method casts the fields to
 * its own constructor's types, so calling one that does not match the constructor used throws
 * ClassCastException.
 */
package app.callbacks2;

import viewmodel.BaseViewModel;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.List;
import java.util.Set;

import app.diary.model.Diary;

// Shared by several unrelated callbacks; each constructor fills the fields for its own entry point.
public final class DeleteItemsTask implements io.reactivex.functions.Action, SynchronizationGuard.CriticalSection, OnSuccessListener {

    /**
     * Holds the view model, the scheduler or the metrics client, depending on the constructor.
     */
    public final Object target;

    /**
     * For run this must be a Set of Integer positions into items.
     */
    public final Object selected;

    public final Object items;

    public DeleteItemsTask(final MainViewModel target, final Set selected, final List items) {
        this.target = target;
        this.selected = selected;
        this.items = items;
    }

    public DeleteItemsTask(final DefaultScheduler target, final TransportContext selected, final EventInternal items) {
        this.target = target;
        this.selected = selected;
        this.items = items;
    }

    public DeleteItemsTask(final MetricsLoggerClient target, final InAppMessage selected,
            final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType items) {
        this.target = target;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.target, (TransportContext) this.selected, (EventInternal) this.items);
    }

    @Override
    public void onSuccess(Object result) {
        MetricsLoggerClient.d((MetricsLoggerClient) this.target, (InAppMessage) this.selected,
                (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.items, (String) result);
    }

    @Override
    public void run() {
        final BaseViewModel v = (MainViewModel) target;
        final Set selected = (Set) this.selected;
        final List items = (List) this.items;
        // Each selected value is used as a position in items, so every value must be within the
        // list's bounds or get throws. For example, the selection {0, 2} visits rows 0 and 2 only.
        for (final Integer index : (Set<Integer>) selected) {
            final Object item = items.get(index);
            // Rows that are not MainUI$Item are skipped.
            if (item instanceof MainUI$Item) {
                final MainUI$Item item1 = (MainUI$Item) item;
                final Diary diary = item1.diary;
                // blockingAwait waits for each diary's Completable to finish before the next one
                // starts. An error from it is rethrown and ends the loop early.
                v.repository.observeDiary(diary).blockingAwait();
            }
        }
    }
}
