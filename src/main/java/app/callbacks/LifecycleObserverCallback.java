/*
 * LiveData Observer shared by seven screens. Each constructor records the activity and a kind code
 * from 0 to 6, and onChanged casts the emitted value according to that code. Kinds 0 and 1 toggle
 * a loading dialog, kind 2 reruns the current search, and kind 3 looks up a starred entry off the
 * main thread. Kind 4 shows a toast, kind 5 refreshes a tag's entry list, and kind 6 updates the
 * home widget and returns its id. Each value type must match the LiveData this observer is
 * attached to.
 */
package app.callbacks;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import diary.model.AchievementEvent;
import diary.model.DiaryRef;
import app.application.ErrorLogger;
import app.diary.support.HomeWidgetUpdater;
import app.callbacks2.FindItemIndexTask;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.widget.home.HomeWidgetActivity;
import helper.DrawHelper;
import search.ItemsLoader;
import utils.ToastUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * LiveData observer whose reaction depends on the activity it was created for.
 */
public final class LifecycleObserverCallback implements Observer {
    public final int kind;
    public final Object target;


    public LifecycleObserverCallback(AddDiaryActivity target) {
        kind = 0;
        this.target = target;
    }

    public LifecycleObserverCallback(MainActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public LifecycleObserverCallback(SearchActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public LifecycleObserverCallback(StarredActivity target) {
        kind = 3;
        this.target = target;
    }

    public LifecycleObserverCallback(HashTagsActivity target) {
        kind = 4;
        this.target = target;
    }

    public LifecycleObserverCallback(TagDetailActivity target) {
        kind = 5;
        this.target = target;
    }

    public LifecycleObserverCallback(HomeWidgetActivity target) {
        kind = 6;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) target;
                // A null emission would throw NullPointerException when the Boolean is unboxed in
                // the if below.
                Boolean aloneModeEvent = (Boolean) o;
                // The helper is hidden first and shown again only for true, so false leaves it
                // hidden and true shows it afresh.
                addDiaryActivity.loadingHelper.hide();
                if (aloneModeEvent) {
                    addDiaryActivity.loadingHelper.show(addDiaryActivity.getSupportFragmentManager());
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                // The cast to boolean unboxes the value, so a null emission throws
                // NullPointerException.
                boolean enableChangeTab = (boolean) o;
                // An existing dialog is hidden. For true, a new DrawHelper replaces the reference
                // and is shown at once with showNow, tagged with its class name.
                if (mainActivity.loadingDialog != null) {
                    mainActivity.loadingDialog.hide();
                }
                if (enableChangeTab) {
                    mainActivity.loadingDialog = new DrawHelper();
                    mainActivity.loadingDialog.showNow(mainActivity.getSupportFragmentManager(), DrawHelper.class.getName());
                }
                break;
            case 2:
                SearchActivity searchActivity = (SearchActivity) target;
                AchievementEvent event = (AchievementEvent) o;
                MutableLiveData keywordData = ((ItemsLoader) searchActivity.viewModel).keyword;
                Object value = keywordData.getValue();
                // A missing keyword becomes an empty string in both the LiveData and the local
                // copy, so the String cast below never sees null.
                if (value == null) {
                    keywordData.setValue("");
                    value = "";
                }
                String key = (String) value;
                // A keyword such as "trip" runs the search again, while a null or empty keyword
                // runs nothing.
                if (!TextUtils.isEmpty(key)) {
                    ((ItemsLoader) searchActivity.viewModel).search(key);
                }
                break;
            case 3:
                StarredActivity starredActivity = (StarredActivity) target;
                DiaryRef ref = (DiaryRef) o;
                StarredViewModel starredViewModel = starredActivity.viewModel;
                List adapterItems = starredActivity.adapter.items;
                long diaryId = ref.diaryId;
                // The task gets the adapter's current list and the id of the entry that changed.
                FindItemIndexTask task = new FindItemIndexTask(adapterItems, diaryId, 2);
                // find the item on the io scheduler and deliver the result on the main thread
                Single single = new SingleFromCallable<>(task).subscribeOn(Schedulers.io());
                // subscribeOn runs the callable on the io scheduler, and observeOn moves the
                // result to the main thread. There DispatchConsumer kind 4 posts it to the view
                // model's pageNumber, and errors go to ErrorLogger.INSTANCE.
                Scheduler scheduler = AndroidSchedulers.mainThread();
                DispatchConsumer consumer = new DispatchConsumer(starredViewModel);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, ErrorLogger.INSTANCE);
                // Follows RxJava's subscribe contract. A NullPointerException passes through
                // unchanged, throwIfFatal rethrows fatal errors, and any other throwable is
                // wrapped in a NullPointerException with that throwable as its cause.
                try {
                    single.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // ConsumerSingleObserver is also a Disposable, so adding it here lets the pending
                // lookup be disposed together with the view model's other subscriptions.
                starredViewModel.getDisposables().add(observer);
                break;
            case 4:
                HashTagsActivity hashTagsActivity = (HashTagsActivity) target;
                // The value is a string resource id, which getString resolves before the toast is
                // shown.
                int errorMsgRes = (int) o;
                ToastUtils.show(hashTagsActivity, hashTagsActivity.getString(errorMsgRes));
                break;
            case 5:
                TagDetailActivity tagDetailActivity = (TagDetailActivity) target;
                List items = (List) o;
                // The loading helper is hidden before the adapter receives the new list.
                tagDetailActivity.loadingHelper.hide();
                tagDetailActivity.itemAdapter.updateDataSet(items, false);
                break;
            case 6:
                HomeWidgetActivity homeWidgetActivity = (HomeWidgetActivity) target;
                Pair pair = (Pair) o;
                // The pair carries the widget id first and the list for the widget second, and the
                // widget is updated before the activity reports back.
                HomeWidgetUpdater.updateHomeWidget((List) pair.second);
                int widgetId = (Integer) pair.first;
                Intent intent = new Intent();
                // The id goes back under EXTRA_APPWIDGET_ID with RESULT_OK, which is the result
                // form Android defines for app widget configuration activities. finish then closes
                // the screen.
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                homeWidgetActivity.setResult(Activity.RESULT_OK, intent);
                homeWidgetActivity.finish();
                break;
        }

    }
}
