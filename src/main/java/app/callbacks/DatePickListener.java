/*
 * Callback for the single-date picker that writes the chosen date into the diary entry being
 * edited and shows it in the editor's date label.
 */
package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickSingleDateDialog;

import app.diary.model.Diary;
import util.DateFormatter;

import java.util.Calendar;

/**
 * Stores the picked date on the diary entry and shows it in the editor.
 */
public final class DatePickListener implements PickSingleDateDialog.DateSelectionListener {
    public final AddDiaryActivity activity;
    public final Diary entry;

    public DatePickListener(AddDiaryActivity activity, Diary entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        this.entry.setDate(calendar);
        // The pattern gives an abbreviated weekday, a two-digit day, an abbreviated month and a
        // four-digit year.
        this.activity.tvDate.setText(DateFormatter.format(calendar, "EEE dd MMM, yyyy"));
    }
}
