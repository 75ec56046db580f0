package com.zalnotec.diarymylife.journal.diarywithlock.provider;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.application.App2;
import app.diary.support.HomeWidgetUpdater;
import app.diary.support.WidgetAlarmScheduler;

import prefs.PreferenceHelper;

import delegate.ReceiverDelegate;

/**
 * Implementation of App Widget functionality.
 */
public class HomeWidgetProvider extends AppWidgetProvider {
    public ReceiverDelegate receiverDelegate = new ReceiverDelegate(1);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        HomeWidgetUpdater.refreshHomeWidgetData(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // onDeleted runs for each removed instance, so this flag is reset and the alarm cancelled
        // even if other home widgets remain.
        PreferenceHelper.put("prefHomeWidget", 0);

        AlarmManager alarmManager = (AlarmManager) App2.appContext.getSystemService(Context.ALARM_SERVICE);
        // This cancels the same intent that NavigatorWidgetProvider cancels, so removing either
        // widget stops the shared update alarm.
        alarmManager.cancel(WidgetAlarmScheduler.createUpdateIntent());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass routes update and delete broadcasts to the callbacks above first, so the
        // delegate still sees every intent afterwards.
        super.onReceive(context, intent);
        if (intent == null) return;
        receiverDelegate.handle(context, intent);
    }
}
