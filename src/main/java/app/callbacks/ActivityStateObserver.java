/*
 * Applies one LiveData change to one of three activities, chosen by the type code each constructor
 * fixes. For the add-entry screen, any change starts an interstitial and hands it a
 * CloseActivityCallback; the emitted value is not read. The calendar shows or hides its progress
 * bar from a Boolean, and the export screen shows its sort order from a ListMode.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import ads.AdHelper;

import types.ListMode;

import java.util.Objects;

public final class ActivityStateObserver implements Observer {
    public final int type;
    public final Object target;

    public ActivityStateObserver(AddDiaryActivity addDiaryActivity) {
        this.type = 0;
        this.target = addDiaryActivity;
    }

    public ActivityStateObserver(CalendarActivity calendarActivity) {
        this.type = 1;
        this.target = calendarActivity;
    }

    public ActivityStateObserver(ExportActivity exportActivity) {
        this.type = 2;
        this.target = exportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // Reused: it is the visibility value in the calendar branch and the string resource id in
        // the export branch.
        int i2 = 0;
        switch (i) {
            case 0:
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) this.target;
                Objects.requireNonNull(addDiaryActivity);
                // showInterstitial gets false as its second argument and the CloseActivityCallback
                // as its third.
                AdHelper.showInterstitial(addDiaryActivity, false, new CloseActivityCallback(addDiaryActivity));
                return;
            case 1:
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                View progressBar = calendarActivity.progress;
                // True keeps 0 (VISIBLE); false gives 8 (GONE).
                if (!((Boolean) obj).booleanValue()) {
                    i2 = 8;
                }
                progressBar.setVisibility(i2);
                return;
            default:
                ExportActivity exportActivity = (ExportActivity) this.target;
                ListMode listMode = (ListMode) obj;
                Objects.requireNonNull(exportActivity);
                // Only NEWEST maps to the newest label; every other ListMode value shows the
                // oldest label.
                if (listMode == ListMode.NEWEST) {
                    i2 = R.string.newest;
                } else {
                    i2 = R.string.oldest;
                }
                exportActivity.tvOrder.setText(i2);
                return;
        }
    }
}
