/*
 * Reloads the report when a different DiaryFilter is picked in the time spinner. EntryCreateTask
 * runs on the io scheduler and results arrive on the main thread. DispatchConsumer runs on
 * subscription and MultiCallback when the stream ends either way. ResultConsumer receives the
 * result together with the chosen filter, and errors go to ErrorLogger.
 */
package app.report;

import android.view.View;
import android.widget.AdapterView;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

import filter.DiaryFilter;

import app.application.ErrorLogger;
import app.callbacks.DispatchConsumer;
import app.callbacks.MultiCallback;
import app.callbacks.ResultConsumer;

import app.data.task.EntryCreateTask;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TimeSelectListener implements AdapterView.OnItemSelectedListener {

    public final ReportActivity activity;

    public TimeSelectListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ReportActivity activity = this.activity;
        int state = ReportActivity.DEFAULT_INDEX;
        ReportViewModel viewModel = activity.viewModel;
        DiaryFilter selected = (DiaryFilter) activity.spinnerTime.getItemAtPosition(position);
        // If no filter is stored yet (null), nothing reloads, and picking the same filter again
        // also does nothing.
        DiaryFilter current = viewModel.diarySubject.getValue();
        // Reload the report only when the selection really changed
        if (current != null && current != selected) {
            EntryCreateTask loader = new EntryCreateTask(viewModel, selected);
            Disposable disposable = Single.fromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new DispatchConsumer(viewModel))
                    .doFinally(new MultiCallback(viewModel))
                    .subscribe(new ResultConsumer(viewModel, selected), ErrorLogger.INSTANCE);
            // Held in the view model's disposables, so the subscription is disposed along with
            // them.
            viewModel.getDisposables().add(disposable);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
