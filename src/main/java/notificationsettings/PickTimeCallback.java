package notificationsettings;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickTimeDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications.NotificationsActivity;

import java.util.Locale;

import app.diary.support.ReminderScheduler;
import prefs.PreferenceHelper;

/**
 * Takes the time picked for the daily reminder: stores it as "HH:mm" in prefTimeDailyReminder,
 * shows it on the settings screen and, while the reminder is on, books the alarm for the new time.
 */
public final class PickTimeCallback implements PickTimeDialog.TimeSelectionListener {
    public final NotificationsActivity activity;

    public PickTimeCallback(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int hour, int minute) {
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);
        PreferenceHelper.put("prefTimeDailyReminder", time);
        if (activity.tvReminderTime != null) {
            activity.tvReminderTime.setText(time);
        }
        if (PreferenceHelper.get("prefEnableDailyNotification", true, Boolean.class)) {
            ReminderScheduler.scheduleDailyReminder();
        }
    }
}
