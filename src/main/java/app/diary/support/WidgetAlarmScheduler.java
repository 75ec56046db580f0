/*
 * Keeps the widgets refreshed once a day. scheduleWidgetUpdate enables UpdateWidgetReceiver when a
 * widget is placed and sets a one-shot alarm for the next 3:00 that fires that receiver.
 * createUpdateIntent builds the PendingIntent used both to set and to cancel the alarm.
 */
package app.diary.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ads.AppUtils;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import prefs.PreferenceHelper;
import widget.WidgetHelper;
import com.zalnotec.diarymylife.journal.diarywithlock.receiver.UpdateWidgetReceiver;

import java.util.Calendar;

public class WidgetAlarmScheduler {

    public static void scheduleWidgetUpdate() {
        //if a home or navigation widget is placed then enable UpdateWidgetReceiver
        if (WidgetHelper.isWidgetAdded(PreferenceHelper.get("prefHomeWidget", 0, Integer.class))
                || WidgetHelper.isWidgetAdded(PreferenceHelper.get("prefNavigationWidget", 0, Integer.class))) {
            AppUtils.enableComponent(App.context, UpdateWidgetReceiver.class);
        }
        //schedule the next widget update for 3:00
        AlarmManager alarmMgr = (AlarmManager) App.context.getSystemService (Context.ALARM_SERVICE);
        PendingIntent alarmIntent = createUpdateIntent();
        // cancel finds the earlier alarm because createUpdateIntent always builds the same intent
        // with request code Integer.MAX_VALUE, so only one alarm stays pending.
        alarmMgr.cancel(alarmIntent);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        // Seconds and milliseconds keep their current values. At 14:20:37 the target is 3:00:37
        // today, which has already passed, so it moves to tomorrow; at 02:10 it stays today.
        calendar.set(Calendar.MINUTE, 0);

        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        // RTC does not wake the device; the broadcast arrives once the device is awake.
        alarmMgr.set(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
    }

    public static PendingIntent createUpdateIntent() {
        Intent updateIntent = new Intent(App.context, UpdateWidgetReceiver.class);
        return PendingIntent.getBroadcast(App.context, Integer.MAX_VALUE, updateIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
