package support;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import app.callbacks.CaptureResultHandler;
import app.callbacks.DispatchConsumer;
import app.callbacks.StreamConsumer;
import app.data.task.DiaryRangeTask;
import app.handlers.DiaryListMapper;
import app.handlers.ExportViewModel;
import app.handlers.MultiCallback;
import app.scheduler.android.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Writes the entries of the chosen range and order to a TXT file; the saved file's Uri goes to
 * openUri, an empty range to the error message.
 */
public final class ExportTxtRunnable implements Runnable {
    public final ExportActivity activity;

    public ExportTxtRunnable(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ExportViewModel viewModel = activity.viewModel;
        viewModel.getDisposables().add(Single.fromCallable(new DiaryRangeTask(viewModel))
                .flatMap(new DiaryListMapper(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new CaptureResultHandler(viewModel))
                .doFinally(new MultiCallback(viewModel))
                .subscribe(new DispatchConsumer(viewModel), new StreamConsumer(viewModel)));
    }
}
