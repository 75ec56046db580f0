/*
 * Handles the two actions sent from the pinned notification. Cancel removes the pin and schedules
 * an "actionPushNextDayPin" alarm for tomorrow evening, which TimeReceiver answers by showing the
 * pin again if it is still enabled. Create opens AddDiaryActivity directly when MainActivity is
 * running, and otherwise saves the action and starts the splash screen.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.application.App2;
import app.diary.support.PinNotification;
import app.diary.support.ReminderScheduler;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import ads.AppUtils;

import prefs.PreferenceHelper;

import util.DateFormatter;

import java.util.Calendar;

public class PinTaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        if (intent.getAction() == null) return;

        switch (intent.getAction()) {
            case "actionCancelPinTask": {
                PinNotification.cancelPinNotification();
                Calendar calendar = DateFormatter.newCalendar();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Only the hour is changed, so minutes and seconds stay as the calendar holds
                // them; a calendar at 15:40 on day 3 becomes 22:40 on day 4.
                calendar.set(Calendar.HOUR_OF_DAY, 22);
                // TimeReceiver is enabled here because it is the receiver that handles the
                // next-day pin action.
                AppUtils.enableComponent(App2.appContext, TimeReceiver.class);
                ReminderScheduler.scheduleAlarm((AlarmManager) App2.appContext.getSystemService(Context.ALARM_SERVICE),
                        calendar.getTimeInMillis(), "actionPushNextDayPin", 1);
                break;
            }
            case "actionCreateTask": {
                if (MainActivity.isRunning) {
                    // If the add screen is already active, nothing is done, so no second copy is
                    // opened.
                    if (!AddDiaryActivity.isActive) {
                        Intent openTask = new Intent(context, AddDiaryActivity.class);
                        // NEW_TASK is needed because a receiver's context is not an activity.
                        openTask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(openTask);
                    }
                } else {
                    // This path does not open AddDiaryActivity itself, so the action is saved in
                    // preferences before the splash screen starts.
                    PreferenceHelper.put("prefAction", "actionCreateTask");
                    SplashActivity.start(context);
                }
                break;
            }
        }
    }
}
