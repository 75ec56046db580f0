/*
 * Loads one tag's entries off the main thread and publishes them as rows. loadData reads
 * createdDate, queries through DiaryLoadTask on the io scheduler and maps the result page to its
 * item list. It then hands the list to DispatchConsumer on the main thread and adds the
 * subscription to getDisposables().
 */
package tagdetail;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import app.callbacks.CaptureResultHandler;
import app.callbacks.DispatchConsumer;
import app.callbacks.StackTraceConsumer;
import app.callbacks2.ItemListMapper;
import app.data.task.DiaryLoadTask;
import app.handlers.MultiCallback;
import app.scheduler.android.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import relay.Relay;
import relay.ValueRelay;
import viewmodel.BaseViewModel;

import java.util.List;

/**
 * The entries of one tag, found through the tag's created date, as diary rows.
 */
public class TagDetailViewModel extends BaseViewModel {
    public ValueRelay<Boolean> loading = new ValueRelay<>();
    /**
     * Raw list of rows, replaced after each load.
     */
    public Relay<List> diaries = Relay.create();
    /** Position of a row to take out of the list. */
    public ValueRelay<Integer> pageNumber = new ValueRelay<>();
    /**
     * The tag's created date, which is the key the entries are looked up by; it must be set before
     * loadData.
     */
    public ValueRelay<Long> createdDate = new ValueRelay<>();

    public void loadData() {
        Long created = createdDate.getValue();
        // With no created date there is no load, and reload does nothing either.
        if (created == null) {
            return;
        }
        getDisposables().add(Single.fromCallable(new DiaryLoadTask(repository, created, 3))
                .map(new ItemListMapper(0, 1))
                .map(result -> (List) ((StarredViewModel.PageResult) result).items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new CaptureResultHandler(this))
                .doFinally(new MultiCallback(this))
                .subscribe(new DispatchConsumer(this), StackTraceConsumer.PRINT_TRACE));
    }

    /**
     * Runs loadData again, reading createdDate at the time of the call.
     */
    public void reload() {
        loadData();
    }
}
