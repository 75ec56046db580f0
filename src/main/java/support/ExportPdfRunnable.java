package support;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import app.callbacks.CaptureResultHandler;
import app.callbacks.StreamConsumer;
import app.data.task.DiaryRangeTask;
import app.handlers.ExportViewModel;
import app.handlers.ResultConsumer;
import app.scheduler.android.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the entries of the chosen range and order and hands them to the PDF export; an empty
 * range shows the error message instead.
 */
public final class ExportPdfRunnable implements Runnable {
    public final ExportActivity activity;

    public ExportPdfRunnable(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ExportViewModel viewModel = activity.viewModel;
        viewModel.getDisposables().add(Single.fromCallable(new DiaryRangeTask(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new CaptureResultHandler(viewModel))
                .subscribe(new ResultConsumer(viewModel, activity), new StreamConsumer(viewModel)));
    }
}
