package actions;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

import io.reactivex.functions.Action;

/** End hook of a screen's load: turns its loading flag off. */
public final class LoadEndAction implements Action {
    public final int kind;
    public final Object target;

    public LoadEndAction(ReportViewModel target) {
        this.kind = 0;
        this.target = target;
    }

    public LoadEndAction(CalendarViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ReportViewModel) target).loadingSubject.setValue(Boolean.FALSE);
                break;
            default:
                ((CalendarViewModel) target).progressState.setValue(Boolean.FALSE);
                break;
        }
    }
}
