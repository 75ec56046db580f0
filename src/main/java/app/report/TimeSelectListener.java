package app.report;

import android.view.View;
import android.widget.AdapterView;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

import d4.DiaryFilter;

import d9.i_2;

import app.callbacks.ReportErrorConsumer;
import app.callbacks.ReportLoadEndHandler;
import app.callbacks.ReportLoadStartHandler;
import app.callbacks.ReportResultConsumer;

import app.data.task.ReportDataLoader;

/**
 * Reloads the report when the time spinner lands on a different DiaryFilter.
 */
public class TimeSelectListener implements AdapterView.OnItemSelectedListener {

    public final ReportActivity activity;

    public TimeSelectListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ReportActivity activity = this.activity;
        int state = ReportActivity.state;
        ReportViewModel viewModel = activity.viewModel;
        // The item is read back from the spinner, so it is the constant the adapter holds at that
        // position.
        DiaryFilter selected = (DiaryFilter) activity.spinnerTime.getItemAtPosition(position);
        // If no filter is set yet, the value is null and nothing is reloaded.
        DiaryFilter current = viewModel.timeFilter.d();
        // Reload the report only when the selection really changed
        if (current != null && current != selected) {
            ReportDataLoader loader = new ReportDataLoader(viewModel, selected);
            q8.b_2 disposable = new i_2<>(loader).m(y9.a_2.c).j(p8.a_2.a()).f(new ReportLoadStartHandler(viewModel))
                    .e(new ReportLoadEndHandler(viewModel))
                    .k(new ReportResultConsumer(viewModel, selected), ReportErrorConsumer.INSTANCE);
            // The handle is kept in the view model's disposables, so it is tied to the view model
            // and not to this listener.
            viewModel.getDisposables().c(disposable);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
