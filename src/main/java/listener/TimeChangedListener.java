package listener;

import android.widget.TimePicker;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickTimeDialog;

/** Keeps the dialog's hour and minute in step with its time picker. */
public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final PickTimeDialog dialog;

    public TimeChangedListener(PickTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        dialog.hour = hourOfDay;
        dialog.minute = minute;
    }
}
