/*
 * Schedules the next daily reminder. It reads an "HH:mm" time from preferences (22:00 by default),
 * sets today's calendar to that hour and minute, and moves it to tomorrow if that moment has
 * already passed. It then enables TimeReceiver and sets a one-shot RTC_WAKEUP alarm that
 * broadcasts "actionPushDailyReminder" with request code 2.
 */
package app.diary.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zalnotec.diarymylife.journal.diarywithlock.receiver.TimeReceiver;

import java.util.Calendar;

import ads.AppUtils;
import app.application.App2;
import logging.Checks;
import prefs.PreferenceHelper;
import util.DateFormatter;

public class ReminderScheduler {

    public static void scheduleDailyReminder() {
        String timeDailyReminder = PreferenceHelper.get("prefTimeDailyReminder", "22:00", String.class);
        // Example: "07:30" splits into "07" and "30". A value with no colon throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] textArray = timeDailyReminder.split(":");
        Calendar calendar = DateFormatter.getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(textArray[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(textArray[1]));
        // Example: at 23:15 with a 22:00 setting, today's 22:00 is past, so the alarm moves to
        // 22:00 tomorrow.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AppUtils.enableComponent(App2.appContext, TimeReceiver.class);
        scheduleAlarm((AlarmManager) App2.appContext.getSystemService(Context.ALARM_SERVICE),
                calendar.getTimeInMillis(), "actionPushDailyReminder", 2);
    }

    public static void scheduleAlarm(AlarmManager am, long time, String action, int id) {
        // set fires once. An equal PendingIntent (same action and id) replaces any alarm already
        // set with it.
        am.set(AlarmManager.RTC_WAKEUP, time, createReminderIntent(action, id));
        Checks.log("Reminder: " + DateFormatter.format(time, "dd/MM  - HH:mm:ss"), "message");
    }

    public static PendingIntent createReminderIntent(String action, int id) {
        Intent intent = new Intent(App2.appContext, TimeReceiver.class);
        intent.setAction(action);
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(App2.appContext, id, intent, flag);
    }
}
