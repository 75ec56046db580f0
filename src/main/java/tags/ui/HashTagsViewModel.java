package tags.ui;

import app.diary.model.Tag;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI.TagItem;

import data.DiaryRepository;
import app.data.task.TaskListLoader;

import consumers.LoadStartConsumer;

import app.callbacks.StackTraceConsumer;
import app.callbacks.StreamConsumer;

import mainthread.UiSchedulers;

import support.ErrorHandler;

import state.DataState;
import state.ValueState;

import observable.CallableObservable;

import disposable.SubscriptionHandle;

import viewmodel.BaseViewModel;

import schedulers.BackgroundSchedulers;

import java.util.List;
import java.util.Objects;

public class HashTagsViewModel extends BaseViewModel {

    public DataState<List<TagItem>> tags = DataState.create();

    public ValueState<Boolean> flagState = new ValueState<>();

    public ValueState<Integer> selectedPosition = new ValueState<>();
    public ValueState<TagItem> selectedTag = new ValueState<>();


    /**
     * Loads all tags in the background and turns them into list items before delivering them.
     */
    public void loadTags() {

        final DiaryRepository dao = repository;
        Objects.requireNonNull(dao);

        TaskListLoader task = new TaskListLoader(dao);

        CallableObservable<List<Tag>> tagRetrieve = new CallableObservable<>(task);

        // map comes before subscribeOn and observeOn, so the mapping runs on the io thread. Only
        // the callbacks run on the main thread.
        SubscriptionHandle disp = tagRetrieve
                .map(TagItemMapper.INSTANCE)
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(UiSchedulers.getMainScheduler())
                .doOnSubscribe(new LoadStartConsumer(this))
                .doFinally(new ErrorHandler(this))
                .subscribe(new StreamConsumer(this), StackTraceConsumer.INSTANCE);
        // Kept with the view model's disposables so it can be disposed along with them.
        getDisposables().add(disp);
    }


}
