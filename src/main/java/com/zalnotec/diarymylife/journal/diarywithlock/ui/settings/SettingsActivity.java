/*
 * initView wires the toolbar's back arrow, mirrors the "prefSkipSelectionMood" preference in a
 * switch and saves every change, shows the version name and loads a banner. A single click handler
 * routes each button to another screen, the language dialog, the store page, the share sheet, a
 * link or a feedback email. Links and email go through startIntent, which shows a toast when no
 * app can handle them. Choosing a language stores it and restarts the app from the splash screen
 * in a cleared task.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeLanguageDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications.NotificationsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import activity.BaseActivity;
import ads.AdHelper;
import ads.AppUtils;
import app.screen.BindScreen;
import app.tags.BackPressListener;
import common.ShareHelper;
import enums.Language;
import prefs.PreferenceHelper;
import utils.ToastUtils;
import viewmodel.DefaultViewModel;

/**
 * The settings hub: mood style, notifications, language, the skip-mood switch, rate, share, like,
 * more apps, feedback and privacy policy, the version and a banner.
 */
@BindScreen(layout = R.layout.activity_settings, viewModel = DefaultViewModel.class)
public class SettingsActivity extends BaseActivity<DefaultViewModel> implements ChangeLanguageDialog.LanguageSelectListener {

    public static final int defaultValue = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.swEnableSkipSelectionMood)
    public SwitchCompat swEnableSkipSelectionMood;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.adsGroup)
    public FrameLayout adsGroup;
    @BindView(R.id.adsContainer)
    public FrameLayout adsContainer;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressListener(this));
        // The switch shows false when the preference has never been written.
        swEnableSkipSelectionMood.setChecked(PreferenceHelper.get("prefSkipSelectionMood", Boolean.FALSE, Boolean.class));
        // Each toggle is written at once, so nothing needs saving when the screen closes.
        swEnableSkipSelectionMood.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.put("prefSkipSelectionMood", isChecked);
            }
        });
        try {
            // If the package lookup fails, the label is hidden. The feedback email subject reuses
            // this label's text.
            tvVersion.setText(getString(R.string.settings_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setVisibility(View.GONE);
        }
        AdHelper.showBanner(this, adsGroup, adsContainer);
    }

    @OnClick({R.id.buttonChangeMoodStyle, R.id.buttonNotification, R.id.buttonLanguage, R.id.buttonRate, R.id.buttonShare,
            R.id.buttonLikeFb, R.id.buttonMoreApp, R.id.buttonFeedback, R.id.buttonPrivacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonChangeMoodStyle:
                startActivity(new Intent(this, ChangeMoodStyleActivity.class));
                break;
            case R.id.buttonNotification:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            case R.id.buttonLanguage: {
                ChangeLanguageDialog dialog = new ChangeLanguageDialog();
                // The dialog gets the locale now in use and this activity as its callback, and the
                // callback receives onLanguageSelected.
                dialog.putArg("lang", getResources().getConfiguration().locale);
                dialog.putArg("callback", this);
                dialog.showIfAbsent(getSupportFragmentManager());
                break;
            }
            case R.id.buttonRate:
                // Opens the store page for this app's own package.
                AppUtils.openMarketPage(this, getPackageName());
                break;
            case R.id.buttonShare:
                // The share text is built from the app name and package name, the subject is the
                // app name, and the chooser is titled with settings_share.
                ShareHelper.share(this, getString(R.string.settings_share_text, getString(R.string.app_name), getPackageName()),
                        getString(R.string.app_name), getString(R.string.settings_share));
                break;
            case R.id.buttonLikeFb:
                // AppUtils builds the address from the page URL and page id strings, and openUri
                // opens it.
                openUri(AppUtils.buildFacebookUrl(this, getString(R.string.settings_fb_page_url), getString(R.string.settings_fb_page_id)));
                break;
            case R.id.buttonMoreApp:
                openUri(getString(R.string.settings_more_app_url));
                break;
            case R.id.buttonFeedback: {
                // ACTION_SENDTO with a mailto URI offers only apps that handle mailto, and the
                // feedback address is already filled in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.settings_feedback_email)));
                // The subject carries the app name and the version label's text, e.g. whatever
                // tvVersion shows after initView.
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_feedback_subject, getString(R.string.app_name), tvVersion.getText()));
                startIntent(intent);
                break;
            }
            case R.id.buttonPrivacyPolicy:
                openUri(getString(R.string.settings_privacy_url));
                break;
            default:
                break;
        }
    }

    /**
     * Any URI string is opened with ACTION_VIEW, and a missing viewer leads to a toast rather than
     * a crash.
     */
    public void openUri(String uri) {
        startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * Only ActivityNotFoundException is caught, and it becomes the settings_no_app toast.
     */
    public void startIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, getString(R.string.settings_no_app));
        }
    }

    /**
     * Stores the chosen language ("prefLanguage"), which every screen applies as it is created, and
     * restarts from the splash screen so that all screens take it up.
     */
    @Override
    public void onLanguageSelected(Language language) {
        PreferenceHelper.put("prefLanguage", language.getLocate().toString());
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so each screen is
        // created again and picks up the stored language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
