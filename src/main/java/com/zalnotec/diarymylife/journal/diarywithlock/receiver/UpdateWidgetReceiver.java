/*
 * Redraws both widget kinds on any broadcast it receives, whatever the action, then calls
 * WidgetAlarmScheduler.scheduleWidgetUpdate, so each refresh also sets up the next one.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.diary.support.HomeWidgetUpdater;
import app.diary.support.WidgetAlarmScheduler;

public class UpdateWidgetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        HomeWidgetUpdater.refreshHomeWidgetData(context);
        HomeWidgetUpdater.updateNavigationWidget();
        // Rescheduling here after every refresh is what keeps the periodic widget updates going.
        WidgetAlarmScheduler.scheduleWidgetUpdate();
    }
}
