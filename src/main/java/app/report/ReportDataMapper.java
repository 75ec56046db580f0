/*
 * Map step of a weekly report load. It turns the list emitted upstream into a WeekSummary whose
 * label is the formatted start-to-end range and whose weeks come from buildWeekItems. The range is
 * fixed at construction, so each mapper serves one range.
 */
package app.report;

import java.util.List;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

public final class ReportDataMapper implements io.reactivex.functions.Function {
    public final ReportViewModel viewModel;
    public final long start;
    public final long end;

    public ReportDataMapper(ReportViewModel viewModel, long start, long end) {
        this.viewModel = viewModel;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object apply(Object o) {
        final ReportViewModel viewModel = this.viewModel;
        final long start = this.start;
        final long end = this.end;
        final List list = (List) o;
        final ReportViewModel.WeekSummary summary = new ReportViewModel.WeekSummary();
        summary.label = viewModel.formatDateRange(start, end);
        summary.weeks = viewModel.buildWeekItems(list);
        return summary;

    }
}
