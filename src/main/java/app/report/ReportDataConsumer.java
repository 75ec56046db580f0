/*
 * Last step of a weekly report load. It receives the WeekSummary built for one range, stores that
 * range's start and end in previousWeekTime and nextWeekTime, and then posts the summary through
 * weekSummarySubject.
 */
package app.report;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

public final class ReportDataConsumer implements io.reactivex.functions.Consumer {
    public final ReportViewModel viewModel;
    public final long start;
    public final long end;

    public ReportDataConsumer(ReportViewModel viewModel, long start, long end) {
        this.viewModel = viewModel;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void accept(Object o) {
        final ReportViewModel viewModel = this.viewModel;
        final long start = this.start;
        final long end = this.end;
        final ReportViewModel.WeekSummary weekSummary = (ReportViewModel.WeekSummary) o;
        viewModel.previousWeekTime.setValue(start);
        viewModel.nextWeekTime.setValue(end);
        viewModel.weekSummarySubject.postValue(weekSummary);
    }
}
