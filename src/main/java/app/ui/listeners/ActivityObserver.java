/*
 * One Observer type serves eight activities. Each constructor stores its activity in target
 * together with a fixed kind from 0 to 7. onChanged then switches on kind and casts both target
 * and the emitted value to the types that screen expects. A value of the wrong type for a kind
 * fails with a ClassCastException at the cast.
 */
package app.ui.listeners;

import android.net.Uri;
import android.util.Pair;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote.QuoteListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

import app.handlers.OpenUriConfirmAction;

import io.reactivex.Scheduler;

import app.callbacks2.FindItemIndexTask;

import achievement.ResultConsumer;

import diary.model.AchievementEvent;
import diary.model.DiaryRef;

import search.ItemsLoader;

public final class ActivityObserver implements Observer {
    public final Object target;
    public final int kind;

    /**
     * The constructor that is called fixes kind. kind must match target's real class, because
     * onChanged casts target by kind alone.
     */
    public ActivityObserver(CalendarActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ActivityObserver(ExportActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ActivityObserver(QuoteListActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ActivityObserver(SearchActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ActivityObserver(ChangeMoodStyleActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ActivityObserver(StarredActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ActivityObserver(HashTagsActivity activity) {
        this.kind = 6;
        this.target = activity;
    }

    public ActivityObserver(TagDetailActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Kind 7 falls through to default, the TagDetailActivity branch. No constructor sets a
        // kind outside 0 to 7.
        switch (this.kind) {
            case 0: {
                CalendarActivity activity = (CalendarActivity)this.target;
                AchievementEvent event = (AchievementEvent)o;
                int marker = CalendarActivity.CALLBACK_INDEX;
                activity.reloadForSelectedDay();
                return;
            }
            // The emitted value is the exported file's Uri. The dialog gets the export title and
            // success message, and its open_file button is wired to an OpenUriConfirmAction
            // holding that Uri. showIfAbsent is given the activity's fragment manager.
            case 1: {
                ExportActivity activity = (ExportActivity)this.target;
                Uri uri = (Uri)o;
                int marker = ExportActivity.NONE;
                Objects.requireNonNull(activity);
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                builder.title = activity.getString(R.string.export);
                builder.message = activity.getString(R.string.export_success);
                builder.confirmText = activity.getString(R.string.open_file);
                builder.callback = new OpenUriConfirmAction(activity, uri);
                builder.build().showIfAbsent(activity.getSupportFragmentManager());
                return;
            }
            case 2: {
                QuoteListActivity activity = (QuoteListActivity)this.target;
                Boolean favorite = (Boolean)o;
                activity.buttonFavorite.setActivated(favorite.booleanValue());
                return;
            }
            // Finds where the emitted diary sits in the adapter. FindItemIndexTask gets the
            // adapter's items list and the diary id and runs on the io scheduler. Its result is
            // delivered on the main thread to a ResultConsumer wrapping the loader, and errors go
            // to ErrorLogger.
            case 3: {
                SearchActivity activity = (SearchActivity)this.target;
                DiaryRef ref = (DiaryRef)o;
                int marker = SearchActivity.staticMarker;
                ItemsLoader loader = activity.viewModel;
                List items = activity.adapter.items;
                long id = ref.diaryId;
                Objects.requireNonNull(loader);
                FindItemIndexTask task = new FindItemIndexTask(items, id, 1);
                Single single = new SingleFromCallable<>(task).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                ResultConsumer onSuccess = new ResultConsumer(loader);
                app.application.ErrorLogger onError = app.application.ErrorLogger.INSTANCE;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                // This mirrors RxJava's own subscribe contract. A NullPointerException passes
                // through unchanged, throwIfFatal rethrows fatal errors, and any other throwable
                // becomes the cause of a new NullPointerException.
                try {
                    single.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // Adding the observer to the loader's disposables ties the pending lookup to that
                // container, so disposing the container cancels a lookup still in flight.
                loader.getDisposables().add(observer);
                return;
            }
            // pair.first is a position, and -1 means there is none to preselect. A real position
            // is added to selectedPositions before updateDataSet runs with the list in
            // pair.second.
            case 4: {
                ChangeMoodStyleActivity activity = (ChangeMoodStyleActivity)this.target;
                Pair pair = (Pair)o;
                int marker = ChangeMoodStyleActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                if (((Integer)pair.first).intValue() != -1) {
                    activity.moodAdapter.selectedPositions.add((Integer)pair.first);
                }

                activity.moodAdapter.updateDataSet((List)pair.second, false);
                return;
            }
            // When the emitted flag is true, the selected items are removed first. The action mode
            // is refreshed in both cases.
            case 5: {
                StarredActivity activity = (StarredActivity)this.target;
                Boolean selectedMode = (Boolean)o;
                int marker = StarredActivity.FIRST_PAGE;
                Objects.requireNonNull(activity);
                if (selectedMode.booleanValue()) {
                    activity.adapter.removeAllSelectedItems(null);
                }
                activity.actionMode.refresh();
                return;
            }
            case 6: {
                HashTagsActivity activity = (HashTagsActivity)this.target;
                List tags = (List)o;
                activity.adapter.updateDataSet(tags, false);
                return;
            }
            // Hides any loading indicator first, then shows it again only for true. So false
            // leaves it hidden, and true re-shows it through showIfAbsent.
            default: {
                TagDetailActivity activity = (TagDetailActivity)this.target;
                Boolean show = (Boolean)o;
                activity.loadingHelper.hide();
                if (show.booleanValue()) {
                    activity.loadingHelper.showIfAbsent(activity.getSupportFragmentManager());
                }

            }
        }
    }
}
