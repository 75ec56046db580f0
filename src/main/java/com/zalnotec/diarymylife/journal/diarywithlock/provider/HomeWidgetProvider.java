package com.zalnotec.diarymylife.journal.diarywithlock.provider;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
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
        // onDeleted runs for each removed instance, so the flag is reset only when no home
        // widgets remain.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager.getAppWidgetIds(new ComponentName(context, HomeWidgetProvider.class)).length > 0) return;
        PreferenceHelper.put("prefHomeWidget", 0);
        if (hasAnyWidget(context, manager)) return;

        AlarmManager alarmManager = (AlarmManager) App2.appContext.getSystemService(Context.ALARM_SERVICE);
        // This cancels the same intent that NavigatorWidgetProvider cancels, so it is only done
        // once no widget of this app remains.
        alarmManager.cancel(WidgetAlarmScheduler.createUpdateIntent());
    }

    /** Whether any widget of this app, of either provider, is still placed. */
    static boolean hasAnyWidget(Context context, AppWidgetManager manager) {
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (context.getPackageName().equals(info.provider.getPackageName())
                    && manager.getAppWidgetIds(info.provider).length > 0) return true;
        }
        return false;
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
