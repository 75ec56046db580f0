package callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

import io.reactivex.functions.Consumer;

/** Subscribe hook of a screen's load: turns its loading flag on. */
public final class LoadStartConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public LoadStartConsumer(ReportViewModel target) {
        this.kind = 0;
        this.target = target;
    }

    public LoadStartConsumer(CalendarViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void accept(Object disposable) {
        switch (kind) {
            case 0:
                ((ReportViewModel) target).loadingSubject.setValue(Boolean.TRUE);
                break;
            default:
                ((CalendarViewModel) target).progressState.setValue(Boolean.TRUE);
                break;
        }
    }
}
