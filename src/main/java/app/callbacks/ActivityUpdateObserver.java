/*
 * Sends one LiveData value into the views of one of five activities, chosen by the type code each
 * constructor sets. By code, the value is a string resource id to show as a toast, a List for the
 * calendar adapter, a Calendar for the export start date, a List for the search adapter, or a
 * Boolean that hides and possibly re-shows the starred screen's loading helper. A value that
 * doesn't match its code fails at the cast.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;

import utils.ToastUtils;
import util.DateFormatter;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class ActivityUpdateObserver implements Observer {
    /**
     * Fixed by the constructor; onChanged switches on it, and any code above 3 is handled by the
     * starred branch.
     */
    public final int type;
    public final Object target;

    public ActivityUpdateObserver(AddDiaryActivity addDiaryActivity) {
        this.type = 0;
        this.target = addDiaryActivity;
    }

    public ActivityUpdateObserver(CalendarActivity calendarActivity) {
        this.type = 1;
        this.target = calendarActivity;
    }

    public ActivityUpdateObserver(ExportActivity exportActivity) {
        this.type = 2;
        this.target = exportActivity;
    }

    public ActivityUpdateObserver(SearchActivity searchActivity) {
        this.type = 3;
        this.target = searchActivity;
    }

    public ActivityUpdateObserver(StarredActivity starredActivity) {
        this.type = 4;
        this.target = starredActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) this.target;
                Integer messageId = (Integer) obj;
                Objects.requireNonNull(addDiaryActivity);
                // The Integer is used as a string resource id; an id that has no string makes
                // getString throw Resources.NotFoundException.
                ToastUtils.show(addDiaryActivity, addDiaryActivity.getString(messageId.intValue()));
                return;
            case 1:
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                // The emitted list is passed whole to updateDataSet, with false as the second
                // argument, exactly as in the search branch.
                calendarActivity.adapter.updateDataSet((List) obj, false);
                return;
            case 2:
                ExportActivity exportActivity = (ExportActivity) this.target;
                // Uses the same day/short month/year pattern as the export end date, so both
                // labels read alike.
                exportActivity.tvStartDate.setText(DateFormatter.format((Calendar) obj, "dd/MMM/yyyy"));
                return;
            case 3:
                SearchActivity searchActivity = (SearchActivity) this.target;
                searchActivity.adapter.updateDataSet((List) obj, false);
                return;
            default:
                StarredActivity starredActivity = (StarredActivity) this.target;
                Boolean bool = (Boolean) obj;
                // The helper is hidden on every emission. False therefore just dismisses it, and
                // true shows the same helper instance again.
                starredActivity.helper.hide();
                if (bool.booleanValue()) {
                    starredActivity.helper.show(starredActivity.getSupportFragmentManager());
                    return;
                }
                return;
        }
    }
}
