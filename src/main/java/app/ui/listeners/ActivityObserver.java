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

import d9.i_2;
import d9.l_2;

import java.util.List;
import java.util.Objects;

import app.handlers.OpenUriConfirmAction;

import o8.p_2;

import app.callbacks2.FindItemIndexTask;

import app.result.ResultConsumer;

import diary.model.AchievementEvent;
import diary.model.DiaryRef;

import app.ui.loader.ItemsLoader;

/**
 * One observer serves eight activities. The constructor fixes kind, and kind decides how target is
 * cast and what type the changed value must be. A value of another type throws ClassCastException.
 */
public final class ActivityObserver implements Observer {
    public final Object target;
    public final int kind;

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
        // Constructors only set kinds 0 to 7, so default handles kind 7 alone.
        switch (this.kind) {
            case 0: {
                CalendarActivity activity = (CalendarActivity)this.target;
                AchievementEvent event = (AchievementEvent)o;
                int marker = CalendarActivity.staticMarker;
                // Any change reloads the selected day, whatever the event holds.
                activity.reloadForSelectedDay();
                return;
            }
            case 1: {
                ExportActivity activity = (ExportActivity)this.target;
                Uri uri = (Uri)o;
                int marker = ExportActivity.NONE;
                Objects.requireNonNull(activity);
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                builder.title = activity.getString(R.string.export);
                builder.message = activity.getString(R.string.export_success);
                builder.confirmText = activity.getString(R.string.open_file);
                // Confirming the dialog passes the exported Uri to OpenUriConfirmAction.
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
            case 3: {
                SearchActivity activity = (SearchActivity)this.target;
                DiaryRef ref = (DiaryRef)o;
                int marker = SearchActivity.staticMarker;
                ItemsLoader loader = activity.itemsLoader;
                List items = activity.adapter.items;
                long id = ref.diaryId;
                Objects.requireNonNull(loader);
                // Looks up the changed diary's id among the items currently shown. The result goes
                // to the loader through ResultConsumer and errors go to ErrorConsumer.
                FindItemIndexTask task = new FindItemIndexTask(items, id, 1);
                o8.s_2 single = new i_2<>(task).m(y9.a_2.c);
                p_2 scheduler = p8.a_2.a();
                ResultConsumer onSuccess = new ResultConsumer(loader);
                app.application.ErrorLogger onError = app.application.ErrorLogger.INSTANCE;
                x8.f_2 observer = new x8.f_2<>(onSuccess, onError);
                // A NullPointerException from subscribing is rethrown unchanged. Any other failure
                // is passed to q.a_2.f and rethrown as a NullPointerException with the original as
                // its cause.
                try {
                    single.a(new l_2.a_2<>(observer, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    q.a_2.f(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // Registered only after subscribing returned, so a throw above leaves nothing in
                // the loader's disposables.
                loader.getDisposables().c(observer);
                return;
            }
            case 4: {
                ChangeMoodStyleActivity activity = (ChangeMoodStyleActivity)this.target;
                Pair pair = (Pair)o;
                int marker = ChangeMoodStyleActivity.staticMarker;
                Objects.requireNonNull(activity);
                // -1 in pair.first means there is no index to pass to the adapter. The list in
                // pair.second is applied either way.
                if (((Integer)pair.first).intValue() != -1) {
                    activity.moodAdapter.e((Integer)pair.first);
                }

                activity.moodAdapter.updateDataSet((List)pair.second, false);
                return;
            }
            case 5: {
                StarredActivity activity = (StarredActivity)this.target;
                Boolean selectedMode = (Boolean)o;
                int marker = StarredActivity.staticMarker;
                Objects.requireNonNull(activity);
                // Only entering selection mode calls f0(null). selectionHelper.refresh() runs on
                // every change.
                if (selectedMode.booleanValue()) {
                    activity.adapter.f0(null);
                }
                activity.selectionHelper.refresh();
                return;
            }
            case 6: {
                HashTagsActivity activity = (HashTagsActivity)this.target;
                List tags = (List)o;
                activity.adapter.updateDataSet(tags, false);
                return;
            }
            default: {
                TagDetailActivity activity = (TagDetailActivity)this.target;
                Boolean show = (Boolean)o;
                // The loader is always hidden first, so false just dismisses it and true shows it
                // again.
                activity.loadingHelper.hide();
                if (show.booleanValue()) {
                    activity.loadingHelper.showIfAbsent(activity.getSupportFragmentManager());
                }

            }
        }
    }
}
