package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.data.task.StatsTask;
import app.diary.model.ContentItem;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;
import app.ui.listeners.DiaryListTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import relay.ValueRelay;
import viewmodel.BaseViewModel;

/**
 * View model of the diary editor (AddDiaryActivity); the callers also call it AddDiaryViewModel.
 */
public class DiaryViewModel extends BaseViewModel {
    public final ValueRelay<Diary> diary = new ValueRelay<>();
    public final ValueRelay<Boolean> editMode = new ValueRelay<>();
    public final ValueRelay<Boolean> loading = new ValueRelay<>();
    public final ValueRelay<Object> loadError = new ValueRelay<>();
    // the tags of the shown diary
    public final ValueRelay<List<DiaryTag>> tags = new ValueRelay<>();
    // an attachment added in the editor
    public final ValueRelay<ContentItem> attachments = new ValueRelay<>();
    // ids of the oldest and the newest diary (StatsTask)
    public final ValueRelay<Pair<Long, Long>> idBounds = new ValueRelay<>();
    // whether previous and next are enabled
    public final ValueRelay<Pair<Boolean, Boolean>> navigationEnabled = new ValueRelay<>();
    public final ValueRelay<Object> closeEvent = new ValueRelay<>();
    public final ValueRelay<Integer> errorMessage = new ValueRelay<>();
    public final ValueRelay<Uri> exportUri = new ValueRelay<>();
    // share text and the content uris of its files
    public final ValueRelay<Pair<String, ArrayList<Uri>>> uriListEvent = new ValueRelay<>();

    /**
     * Loads the diary with the given id, or starts a new one at time when the id is 0 or less.
     */
    public void load(Context context, long diaryId, long time) {
        Disposable disposable = Single.fromCallable(new StatsTask(repository))
                .flatMap(new DiaryListTransformer(this, diaryId, context, time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new app.diary.support.ActionConsumer(this))
                .doFinally(new MultiCallback(this))
                .subscribe(new StatsConsumer(this, diaryId), new DiaryLoadHandler(this, 0));
        getDisposables().add(disposable);
    }

    /**
     * Previous is enabled unless the shown diary is the oldest, next unless it is the newest.
     */
    public void updateState() {
        Diary current = diary.getValue();
        Pair<Long, Long> bounds = idBounds.getValue();
        if (current == null || bounds == null) {
            return;
        }
        navigationEnabled.setValue(Pair.create(current.getId() != bounds.first, current.getId() != bounds.second));
    }
}
