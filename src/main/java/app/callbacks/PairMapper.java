/*
 * Rx Function that turns a saved Diary into an android.util.Pair. The first element is the diary.
 * The second is statistics from StatsTask run against the view model's repository, or null when
 * loadStats is false.
 */
package app.callbacks;

import android.util.Pair;

import app.diary.model.Diary;
import app.data.task.StatsTask;
import viewmodel.BaseViewModel;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.Objects;

public final class PairMapper implements Function {
    public final DiaryViewModel viewModel;
    public final boolean loadStats;

    public PairMapper(DiaryViewModel diaryViewModel, boolean z) {
        this.viewModel = diaryViewModel;
        this.loadStats = z;
    }

    @Override
    public final Object apply(Object obj) {
        BaseViewModel baseViewModel = this.viewModel;
        boolean z = this.loadStats;
        Diary diary = (Diary) obj;
        Objects.requireNonNull(baseViewModel);
        // Stays null unless statistics are requested, so consumers must handle a null second
        // element.
        Pair pair = null;
        if (z) {
            StatsTask statsTask = new StatsTask(baseViewModel.repository);
            // blockingGet runs the stats callable on the current thread and waits for it, so
            // whichever thread runs this map step is blocked until the statistics are ready.
            pair = (Pair) Single.fromCallable(statsTask).blockingGet();
        }
        return Pair.create(diary, pair);
    }
}
