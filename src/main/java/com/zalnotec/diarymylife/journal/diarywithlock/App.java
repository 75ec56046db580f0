package com.zalnotec.diarymylife.journal.diarywithlock;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ji.adshelper.ads.OpenAdsHelper;

import app.application.App2;
import app.data.task.DiaryRepository;

/** The application: holds the app-wide context and the diary repository. */
public class App extends App2 {
    public static App instance;
    public static Context context;
    public static DiaryRepository diaryRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = appContext;
        diaryRepository = new DiaryRepository();
        // App-open ads: the helper follows the activities and acts when the app comes to the front.
        OpenAdsHelper openAdsHelper = new OpenAdsHelper();
        registerActivityLifecycleCallbacks(openAdsHelper);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(openAdsHelper);
    }
}
