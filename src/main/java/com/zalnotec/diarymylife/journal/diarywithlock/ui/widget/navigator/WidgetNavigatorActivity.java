/*
 * A configuration screen for the navigation widget, of which only one instance is allowed. If the
 * stored widget id still refers to an added widget, it shows an error and finishes without setting
 * a result. Otherwise it stores the new id, schedules updates, refreshes the widget, and returns
 * RESULT_OK with the id to the widget host.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.widget.navigator;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import activity.BaseActivity;
import viewmodel.BaseViewModel;
import app.screen.BindScreen;
import app.diary.support.HomeWidgetUpdater;
import app.diary.support.WidgetAlarmScheduler;
import prefs.PreferenceHelper;
import utils.ToastUtils;
import widget.WidgetHelper;

@BindScreen
public class WidgetNavigatorActivity extends BaseActivity<BaseViewModel> {

    @Override
    public void setupWidget(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (intent != null) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // The default is the invalid id, so with nothing stored the duplicate check fails and
        // setup goes ahead.
        int oldId = PreferenceHelper.get("prefNavigationWidget", AppWidgetManager.INVALID_APPWIDGET_ID, Integer.class);
        if (WidgetHelper.isWidgetAdded(oldId)) {
            ToastUtils.show(WidgetNavigatorActivity.this, getString(R.string.error));
            // No result is set on this path, so the activity returns its default cancelled result.
            finish();
        } else {
            PreferenceHelper.put("prefNavigationWidget", appWidgetId);
            WidgetAlarmScheduler.scheduleWidgetUpdate();
            HomeWidgetUpdater.updateNavigationWidget();
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The app widget host expects RESULT_OK with EXTRA_APPWIDGET_ID from a configuration
            // activity; without it, the placement is cancelled.
            setResult(RESULT_OK, resultValue);
            finish();
        }
    }
}
