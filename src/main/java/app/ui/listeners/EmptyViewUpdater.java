/*
 * Shows or hides a screen's empty view from the adapter's item count, for the calendar (kind 0) or
 * the starred screen (kind 1). While the screen's flag is set, the first update only clears the
 * flag and leaves the view as it is. Later updates set the visibility from the count.
 */
package app.ui.listeners;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;

import listeners.AdapterUpdateListener;

public final class EmptyViewUpdater implements AdapterUpdateListener {
    public final Object host;
    public final int kind;

    public EmptyViewUpdater(CalendarActivity activity) {
        this.kind = 0;
        this.host = activity;
    }

    public EmptyViewUpdater(StarredActivity activity) {
        this.kind = 1;
        this.host = activity;
    }

    @Override
    public final void onUpdate(adapter.ItemAdapter adapter, int count) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                CalendarActivity calendarActivity = (CalendarActivity)this.host;
                if (calendarActivity.initialLoad) {
                    calendarActivity.initialLoad = false;
                } else {
                    // 8 is View.GONE and 0 is View.VISIBLE. A count of 3 hides the empty view, and
                    // a count of 0 shows it.
                    calendarActivity.emptyView.setVisibility(count > 0 ? 8 : 0);
                }

                return;
            // Any kind other than 0 takes the starred branch, and the constructors set only 0 or
            // 1.
            default:
                StarredActivity starredActivity = (StarredActivity)this.host;
                if (starredActivity.loadOnStart) {
                    starredActivity.loadOnStart = false;
                } else {
                    starredActivity.emptyView.setVisibility(count > 0 ? 8 : 0);
                }
        }
    }
}
