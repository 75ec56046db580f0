/*
 * Reacts to reminder alarms and to device boot. The daily reminder action posts a reminder
 * notification that opens the task pending intent, then schedules the next daily reminder. Boot
 * completion restores the pinned notification and the daily reminder, because alarms are cleared
 * on reboot. The next-day pin action, scheduled by PinTaskReceiver, shows the pin again. Each step
 * first checks its preference, which counts as true when unset.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.application.App2;
import app.diary.support.PinNotification;
import app.diary.support.ReminderScheduler;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import prefs.PreferenceHelper;

public class TimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (intent.getAction() == null) return;
        switch (intent.getAction()) {
            case "actionPushDailyReminder":
                if (PreferenceHelper.get("prefEnableDailyNotification", true, Boolean.class)) {
                    if (PreferenceHelper.get("prefEnableDailyNotification", true, Boolean.class)) {
                        NotificationManager manager = PinNotification.createNotificationManager(App2.appContext);
                        // On Android O and newer, this notification appears only if a channel with
                        // id "foreground_channel_id" exists.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(App2.appContext, "foreground_channel_id");
                        builder.setSmallIcon(R.drawable.ic_noti_small);
                        builder.setColor(ContextCompat.getColor(context, R.color.pink));
                        builder.setContentIntent(PinNotification.createTaskPendingIntent());
                        builder.setContentTitle(context.getString(R.string.reminder_nt_title));
                        builder.setContentText(context.getString(R.string.reminder_nt_message));
                        // Defaults and priority affect only versions before O; from O on, the
                        // channel's importance decides.
                        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
                        builder.setPriority(Notification.PRIORITY_MAX);
                        // The fixed id 101010 makes each day's reminder replace the previous one.
                        manager.notify(101010,
                                builder.build());
                    }
                    // The next reminder is scheduled only while the setting is on, so turning it
                    // off ends the chain until it is turned back on or the device reboots with it
                    // enabled.
                    ReminderScheduler.scheduleDailyReminder();
                }
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                if (PreferenceHelper.get("prefEnablePinNotification", true, Boolean.class)) {
                    PinNotification.showPinNotification();
                }
                if (PreferenceHelper.get("prefEnableDailyNotification", true, Boolean.class)) {
                    ReminderScheduler.scheduleDailyReminder();
                }
                break;
            case "actionPushNextDayPin":
                // The preference is read when the alarm fires, so a pin disabled after cancelling
                // stays hidden.
                if (PreferenceHelper.get("prefEnablePinNotification", true, Boolean.class)) {
                    PinNotification.showPinNotification();
                }
                break;
        }
    }

}
