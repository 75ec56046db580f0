/*
 * Supplies the rows of the diary list widget. The static diaryItems list is handed by
 * onGetViewFactory to a WidgetListFactory, which keeps that same list reference. The factory
 * builds one RemoteViews row per diary, with theme colours, a star, title, first text, mood image,
 * first photo, time, and a fill-in intent that carries the diary id. Its lifecycle callbacks are
 * empty, so rows show what the list held when the factory was made, or later changes made to that
 * same list object.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.service;

import app.diary.model.TextContent;
import app.diary.model.Diary;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;

import model.Mood;
import model.ThemeModel;

import app.application.App2;
import app.diary.support.WidgetImageLoader;

import prefs.PreferenceHelper;

import util.DateFormatter;

import config.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class WidgetService extends RemoteViewsService {

    /**
     * Shared by all factories; a null value is replaced by an empty list in the factory.
     */
    public static List<Diary> diaryItems;

    public WidgetService() {
        super();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The current list reference is passed, so assigning a new list to the static field later
        // does not reach factories that already exist.
        return new WidgetListFactory(this, diaryItems, intent);
    }

    public static class WidgetListFactory implements RemoteViewsFactory {

        public List<Diary> diaryItems;

        public WidgetListFactory(Context context, List<Diary> diaryList, Intent intent) {
            diaryItems = diaryList;
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);

            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            if (diaryItems == null) {
                diaryItems = new ArrayList<>();
            }
        }

        @Override
        public void onCreate() {

        }

        /**
         * Nothing is reloaded here, so a notifyAppWidgetViewDataChanged call only re-reads the
         * list object the factory already holds.
         */
        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            return diaryItems.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {

            Diary noteItem = diaryItems.get(position);
            // The theme id comes from preferences, with AppSettings.current.themeId as the
            // default; if no theme matches, the layout's own colours are kept.
            int themeId = PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class);
            ThemeModel.ThemeData themeModel = ThemeModel.findThemeId(themeId);

            RemoteViews view = new RemoteViews(App2.appContext.getPackageName(), R.layout.item_wd_list);
            if (themeModel != null) {
                // Color.parseColor throws IllegalArgumentException if a theme colour string is not
                // in a form it accepts, such as "#RRGGBB".
                view.setInt(R.id.imageStar, "setColorFilter", Color.parseColor(themeModel.accentColor));
                view.setInt(R.id.imageTime, "setColorFilter", Color.parseColor(themeModel.accentColor));
                view.setTextColor(R.id.tvTime, Color.parseColor(themeModel.textColor));
                view.setTextColor(R.id.tvTitle, Color.parseColor(themeModel.textColor));
                view.setTextColor(R.id.tvDesc, Color.parseColor(themeModel.textColor));
            }
            view.setViewVisibility(R.id.imageStar, noteItem.isStared() ? View.VISIBLE : View.GONE);
            view.setTextViewText(R.id.tvTitle, noteItem.getTitle().getText());
            TextContent textContent = noteItem.getFirstDesc();
            if (textContent == null) {
                view.setViewVisibility(R.id.tvDesc, View.GONE);
            } else {
                view.setViewVisibility(R.id.tvDesc, View.VISIBLE);
                view.setTextViewText(R.id.tvDesc, textContent.getText());
            }

            Mood mood = noteItem.getMood();
            int defaultMood = MoodView.DEFAULT_VALUE;
            String moodType = PreferenceHelper.get("prefMoodId", "emoji", String.class);
            String moodImage = mood.name().toLowerCase() + ".png";
            WidgetImageLoader.loadImage(view, R.id.imageMood, "file:///android_asset/mood/" + moodType + "/" + moodImage);

            String path = noteItem.getFirstImagePath();
            // TextUtils.isEmpty is true for both null and "", so a diary without a photo hides the
            // image view.
            if (TextUtils.isEmpty(path)) {
                view.setViewVisibility(R.id.imageView, View.GONE);
            } else {
                view.setViewVisibility(R.id.imageView, View.VISIBLE);
                WidgetImageLoader.loadImage(view, R.id.imageView, path);
            }

            view.setTextViewText(R.id.tvTime,
                    DateFormatter.format(noteItem.getDate(), "hh:mm aaa"));
            Intent clickIntent = new Intent();
            clickIntent.putExtra("extrasRefreshDiaryId", noteItem.getId());
            // The fill-in intent is merged into the list's pending intent template, so each row's
            // tap carries its own diary id.
            view.setOnClickFillInIntent(R.id.llRoot, clickIntent);
            return view;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, which matches hasStableIds returning false.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

    }

}
