/*
 * Keeps the navigator widget current: each update redraws it through HomeWidgetUpdater, and
 * removals clear the stored navigator flag once the last navigator instance is gone. The shared
 * widget-update alarm is cancelled only when HomeWidgetProvider.hasAnyWidget finds no widget of
 * this package on any provider. Every non-null broadcast is then also handed to a
 * ReceiverDelegate, after the base class has dispatched it to the callbacks here.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.provider;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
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
public class NavigatorWidgetProvider extends AppWidgetProvider {
    public ReceiverDelegate receiverDelegate = new ReceiverDelegate(1);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The given ids are not used; the refresh goes through HomeWidgetUpdater for the navigator
        // widget as a whole.
        HomeWidgetUpdater.updateNavigationWidget();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // This runs for every removed instance, so the flag only goes to 0 once no navigator
        // widget is left.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager.getAppWidgetIds(new ComponentName(context, NavigatorWidgetProvider.class)).length > 0) return;
        PreferenceHelper.put("prefNavigationWidget", 0);
        // hasAnyWidget checks every installed provider of this package, so a home widget that is
        // still placed keeps the update alarm alive.
        if (HomeWidgetProvider.hasAnyWidget(context, appWidgetManager)) return;

        AlarmManager alarmManager = (AlarmManager) App2.appContext.getSystemService(Context.ALARM_SERVICE);
        // Only an intent that matches the one built by WidgetAlarmScheduler.createUpdateIntent is
        // cancelled, so both providers must build it the same way.
        alarmManager.cancel(WidgetAlarmScheduler.createUpdateIntent());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base call runs first so AppWidgetProvider can turn widget broadcasts into onUpdate
        // or onDeleted before the delegate sees the same intent.
        super.onReceive(context, intent);
        if (intent == null) return;
        receiverDelegate.handle(context, intent);
    }
}
