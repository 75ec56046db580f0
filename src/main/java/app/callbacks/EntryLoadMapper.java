/*
 * Maps a Diary from an Rx stream to a Single. On subscription, the Single saves the diary along
 * with the captured item list through SaveDiaryCallable. On success it then runs the finishEntry
 * consumer and pairs the result with optional statistics through PairMapper. loadStats passes
 * through unchanged to PairMapper, and the view model comes from the constructor.
 */
package app.callbacks;

import app.data.task.DiaryRepository;
import app.data.task.DiaryResultConsumer;
import app.data.task.SaveDiaryCallable;
import app.diary.model.Diary;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

public final class EntryLoadMapper implements Function {
    public final DiaryViewModel viewModel;
    public final List items;
    public final boolean loadStats;

    public EntryLoadMapper(DiaryViewModel diaryViewModel, List list, boolean z) {
        this.viewModel = diaryViewModel;
        this.items = list;
        this.loadStats = z;
    }

    @Override
    public final Object apply(Object obj) {
        DiaryViewModel diaryViewModel = this.viewModel;
        List list = this.items;
        boolean z = this.loadStats;
        Diary diary = (Diary) obj;
        DiaryRepository diaryRepository = diaryViewModel.repository;
        // Fails with NullPointerException in apply if the view model has no repository, before any
        // Single is built.
        Objects.requireNonNull(diaryRepository);
        // fromCallable defers the save until the returned Single is subscribed, so calling apply
        // alone writes nothing.
        return Single.fromCallable(new SaveDiaryCallable(diaryRepository, diary, list)).doOnSuccess(DiaryResultConsumer.finishEntry).map(new PairMapper(diaryViewModel, z));
    }
}
