/*
 * View model for the tag screen. It holds relays for the tag list, a boolean flag, and the
 * selected position and item. loadTags reads every Tag from the repository on the IO scheduler and
 * maps each one to a TagUI$TagItem. It then delivers the list on the main thread to
 * StreamConsumer, and errors go to StackTraceConsumer.PRINT_TRACE.
 */
package tags.ui;

import app.diary.model.Tag;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;

import app.data.task.DiaryRepository;
import app.data.task.TaskListLoader;

import app.diary.support.ResultConsumer;
import app.handlers.MultiCallback;

import app.callbacks.StackTraceConsumer;
import app.callbacks.StreamConsumer;

import app.scheduler.android.AndroidSchedulers;


import relay.Relay;
import relay.ValueRelay;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import viewmodel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class HashTagsViewModel extends BaseViewModel {

    public Relay<List<TagUI$TagItem>> tags = Relay.create();

    public ValueRelay<Boolean> flagState = new ValueRelay<>();

    public ValueRelay<Integer> selectedPosition = new ValueRelay<>();
    public ValueRelay<TagUI$TagItem> selectedTag = new ValueRelay<>();


    public void loadTags() {

        final DiaryRepository dao = repository;
        // The repository field must be set before loading; otherwise this throws
        // NullPointerException before any work is scheduled.
        Objects.requireNonNull(dao);

        TaskListLoader task = new TaskListLoader(dao);

        Single<List<Tag>> tagRetrieve = Single.fromCallable(task);

        // The map step runs on the IO thread with the query, since it comes before observeOn. Only
        // the subscriber and doFinally run on the main thread.
        Disposable disp = tagRetrieve
                .map(TagItemMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new ResultConsumer(this))
                .doFinally(new MultiCallback(this))
                .subscribe(new StreamConsumer(this), StackTraceConsumer.PRINT_TRACE);
        // Keeps the load subscription with the view model's other disposables instead of dropping
        // it when this method returns.
        getDisposables().add(disp);
    }


}
