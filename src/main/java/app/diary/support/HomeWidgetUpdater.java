/*
 * Redraws the app's two home-screen widgets from their stored widget ids. refreshHomeWidgetData
 * loads the last seven days of diaries off the main thread and passes them through
 * EventConsumer.listConsumer to updateHomeWidget. updateHomeWidget builds the themed RemoteViews,
 * the click intents and the list adapter. updateNavigationWidget draws the smaller widget with a
 * single create action, and update runs both. Each method first checks that its widget is still
 * placed and returns early if it isn't.
 */
package app.diary.support;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import ads.AppUtils;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import config.AppSettings;
import app.diary.model.Diary;
import model.ThemeModel;
import prefs.PreferenceHelper;
import widget.WidgetHelper;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.provider.HomeWidgetProvider;
import com.zalnotec.diarymylife.journal.diarywithlock.provider.NavigatorWidgetProvider;
import com.zalnotec.diarymylife.journal.diarywithlock.service.WidgetService;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class HomeWidgetUpdater {

    public static void refreshHomeWidgetData(Context context) {
        if (!WidgetHelper.isWidgetAdded(PreferenceHelper.get("prefHomeWidget", 0, Integer.class))) {
            return;
        }
        // Nothing is loaded when context is null, although the query itself uses App.context.
        if (context != null) {
            // Example: called at noon on the 10th, the range runs from noon on the 3rd until now.
            Calendar buzzerStartTime = Calendar.getInstance();
            buzzerStartTime.add(Calendar.DATE, -7);
            App.diaryRepository.getDiariesBetween(buzzerStartTime.getTimeInMillis(), System.currentTimeMillis())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(EventConsumer.listConsumer, StackTraceConsumer.defaultLogger);
        }
    }

    public static void updateHomeWidget(List<Diary> diaries) {
        // The id is read again here because this method can also be called without going through
        // refreshHomeWidgetData.
        int id = PreferenceHelper.get("prefHomeWidget", 0, Integer.class);
        if (!WidgetHelper.isWidgetAdded(id)) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.context);
        // Falls back to the current app theme when no widget theme is stored. An id that matches
        // no theme leaves the layout's default colors.
        int themeId = PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class);
        ThemeModel.ThemeData settings = ThemeModel.findThemeId(themeId);

        RemoteViews widget = new RemoteViews(App.context.getPackageName(), R.layout.layout_app_widget);


        Intent addIntent = new Intent(App.context, HomeWidgetProvider.class);
        addIntent.setAction("actionCreateTask");
        addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Context context = App.context;
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // Add and open share request code 1 but have different actions, so the system keeps them
        // as two separate PendingIntents.
        widget.setOnClickPendingIntent(R.id.imageAdd, PendingIntent.getBroadcast(context, 1, addIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

        Intent openIntent = new Intent(App.context, HomeWidgetProvider.class);
        openIntent.setAction("actionOpenApp");
        openIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        widget.setOnClickPendingIntent(R.id.tvAppName, PendingIntent.getBroadcast(App.context, 1, openIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

        if (settings != null) {
            // Color.parseColor throws IllegalArgumentException for a malformed color string, which
            // would abort the whole update.
            widget.setInt(R.id.buttonOpen, "setBackgroundColor", Color.parseColor(settings.buttonColor));
            widget.setInt(R.id.imageAdd, "setColorFilter", Color.parseColor(settings.accentColor));
            widget.setInt(R.id.fl_container, "setBackgroundColor", Color.parseColor(settings.containerColor));
            widget.setTextColor(R.id.tvAppName, Color.parseColor(settings.accentColor));
            widget.setTextColor(R.id.tvEmpty, Color.parseColor(settings.emptyTextColor));
        }


        if (AppUtils.isListEmpty(diaries)) {
            //show empty view
            widget.setViewVisibility(R.id.tvEmpty, View.VISIBLE);
            widget.setViewVisibility(R.id.list, View.GONE);

        } else {
            widget.setViewVisibility(R.id.tvEmpty, View.GONE);
            widget.setViewVisibility(R.id.list, View.VISIBLE);

            Intent openItemIntent = new Intent(App.context, HomeWidgetProvider.class);
            openItemIntent.setAction("actionClickItem");
            // A template's per-item fill-in extras can only be merged into a mutable
            // PendingIntent, so FLAG_MUTABLE is used from Android 12 on.
            widget.setPendingIntentTemplate(R.id.list, PendingIntent.getBroadcast(App.context, 0, openItemIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : flag));

            //create the remote adapter
            WidgetService.diaryItems = diaries;
            Intent adapter = new Intent(App.context, WidgetService.class);
            adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // The random part of the data URI makes this intent differ from the previous one, so
            // the system binds a fresh adapter instead of reusing a cached one.
            adapter.setData(Uri.parse("AdapterIds://" + id + "/" + new Random().nextInt()));
            widget.setRemoteAdapter(R.id.list, adapter);
        }
        appWidgetManager.updateAppWidget(id, widget);
    }

    /**
     * Refreshes the placed widgets after the diaries changed: the home widget reloads its entries
     * and the navigator widget is drawn again.
     */
    public static void update(updates.UpdateAction action) {
        refreshHomeWidgetData(App.context);
        updateNavigationWidget();
    }

    public static void updateNavigationWidget() {
        int id = PreferenceHelper.get("prefNavigationWidget", 0, Integer.class);
        if (!WidgetHelper.isWidgetAdded(id)) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.context);

        RemoteViews widget = new RemoteViews(App.context.getPackageName(), R.layout.layout_create_task);
        Intent intent = new Intent(App.context, NavigatorWidgetProvider.class);
        intent.setAction("actionCreateTask");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The request code is id × 962, for example 4810 for widget 5, so each widget id gets its
        // own PendingIntent.
        widget.setOnClickPendingIntent(R.id.flView, PendingIntent.getBroadcast(App.context, (id * 31 * 31 + id), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

        appWidgetManager.updateAppWidget(id, widget);

    }
}
