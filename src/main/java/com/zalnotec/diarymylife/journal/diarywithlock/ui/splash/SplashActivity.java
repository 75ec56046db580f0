/*
 * Builds the launch screen in code and hands off after a fixed delay. initContentView first runs
 * one-time install setup, counts app opens and, for non-premium users, starts loading an
 * interstitial ad. It then fills a SplashHelper with the next activity class, the timeout, colors,
 * texts and logo, animates the lower text and posts a SplashTimeoutTask holding that helper. The
 * helper's fields must be set before the task is posted, because the task receives only the
 * helper.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;

import achievement.AchievementManager;
import action.ActionType;
import ads.InterstitialAds;
import activity.BaseActivity;
import base.SplashHelper;
import base.SplashTimeoutTask;
import premium.AdGate;
import prefs.PreferenceHelper;
import app.screen.BindScreen;
import app.diary.support.PinNotification;
import app.diary.support.ReminderScheduler;
import ads.AppUtils;
import viewmodel.DefaultViewModel;

@BindScreen
public class SplashActivity extends BaseActivity<DefaultViewModel> {

  /**
   * Restarts the app at this screen. CLEAR_TASK together with NEW_TASK removes every activity
   * already in the task, and NEW_TASK also lets a non-activity context make the call.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  @Override
  public void initView(Bundle savedInstanceState) {

  }

  @Override
  public void observeViewModel() {

  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    super.initContentView(savedInstanceState);
    // First launch after install: set up notifications and record the install.
    if (PreferenceHelper.get("prefInitInstall", Boolean.TRUE, Boolean.class).booleanValue()) {
      PinNotification.showPinNotification();
      ReminderScheduler.scheduleDailyReminder();
      AchievementManager.getInstance().trackAction(ActionType.FIRST_INSTALL);
      PreferenceHelper.put("prefInitInstall", Boolean.FALSE);
    }
    // The counter reads as 0 when unset, so the first launch stores 1 and the next stores 2.
    PreferenceHelper.put("prefCountOpenApp",
        PreferenceHelper.get("prefCountOpenApp", 0, Integer.class).intValue() + 1);
    Application application = App.instance;
    if (!AdGate.isPremium()) {
      InterstitialAds.load(application.getApplicationContext(), null);
    }
    SplashHelper helper = new SplashHelper(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    helper.nextActivityClass = MainActivity.class;
    helper.timeOut = 2000;
    int backgroundColor = AppUtils.resolveThemeAttr(this, R.attr.backgroundColor);
    helper.backgroundView.setBackgroundColor(backgroundColor);
    String text1 = getResources().getString(R.string.app_name);
    helper.beforeLogoTextView = helper.contentView.findViewById(R.id.before_logo_tv);
    helper.beforeLogoTextView.setText(text1);
    helper.logoResId = R.drawable.logo;
    ((ImageView) helper.contentView.findViewById(R.id.logo)).setImageResource(helper.logoResId);
    String text2 = getResources().getString(R.string.extend);
    helper.afterLogoTextView = helper.contentView.findViewById(R.id.after_logo_tv);
    helper.afterLogoTextView.setText(text2);
    // Slide the text below the logo up into place.
    Animation animation = new TranslateAnimation(0.0F, 0.0F, 480.0F, 0.0F);
    animation.setDuration(1000L);
    helper.afterLogoTextView.startAnimation(animation);
    helper.afterLogoTextView.setTextColor(AppUtils.resolveThemeAttr(this, R.attr.iconColor));
    helper.beforeLogoTextView.setTextColor(AppUtils.resolveThemeAttr(this, R.attr.iconColor));
    // The Handler uses the current thread's looper, here the main thread. The delay is read from
    // timeOut, so changing that value above changes how long the screen stays.
    new Handler().postDelayed(new SplashTimeoutTask(helper), helper.timeOut);
    setContentView(helper.contentView);
  }

}
