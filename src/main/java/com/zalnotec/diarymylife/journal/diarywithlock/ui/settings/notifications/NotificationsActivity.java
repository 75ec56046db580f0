/*
 * A notification settings screen that shows a banner ad and mirrors three stored preferences: the
 * pinned notification switch, the daily reminder switch and the reminder time text. Each row click
 * flips its switch, stores the new value and applies it at once. For the pin row that means
 * showing or cancelling the pinned notification. For the reminder row it means scheduling the
 * daily reminder or cancelling its alarm. The change-time row opens a PickTimeDialog that carries
 * a callback bound to this activity.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications;

import android.app.AlarmManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import notificationsettings.NotificationsViewModel;
import notificationsettings.PickTimeCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import app.application.App2;
import app.handlers.ViewClickHandler;
import app.screen.BindScreen;
import ads.AdHelper;
import com.zalnotec.diarymylife.journal.diarywithlock.receiver.TimeReceiver;
import ui.dialog.BaseDialogFragment;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickTimeDialog;
import app.diary.support.PinNotification;
import app.diary.support.ReminderScheduler;

import prefs.PreferenceHelper;

import activity.BaseActivity;
import ads.AppUtils;

@BindScreen(
        layout = R.layout.activity_notifications,
        viewModel = NotificationsViewModel.class)
public class NotificationsActivity extends BaseActivity<NotificationsViewModel> {

    public static final int REQUEST_CODE = 0;
    @BindView(R.id.toolbar)
    public Toolbar        toolbar;
    @BindView(R.id.swPin)
    public SwitchCompat   swPin;
    @BindView(R.id.swDailyNotification)
    public SwitchCompat   swDailyNotification;
    @BindView(R.id.tvReminderTime)
    public TextView       tvReminderTime;
    @BindView(R.id.adsGroup)
    public FrameLayout    adsGroup;
    @BindView(R.id.adsContainer)
    public FrameLayout    adsContainer;

    @Override
    public void setupViews(Bundle savedInstanceState) {
        AdHelper.showBanner(this, adsContainer, adsGroup);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickHandler(this));
        // When a preference has never been stored, both switches show as on and the time reads
        // "22:00". These defaults are only displayed here and are not written back.
        swPin.setChecked(PreferenceHelper.get("prefEnablePinNotification", true, Boolean.class));
        swDailyNotification.setChecked(PreferenceHelper.get("prefEnableDailyNotification", true, Boolean.class));
        tvReminderTime.setText(PreferenceHelper.get("prefTimeDailyReminder", "22:00", String.class));
    }

    @Override
    public void observeViewModel() {
    }

    /**
     * The buttons routed to this method are wired in NotificationsActivity_ViewBinding. Clicks
     * arrive on the rows, not on the switches, so each new state is derived from what the switch
     * currently shows.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonPin:
                // For example, a switch showing on gives isChecked false, so the preference is
                // stored as false and the pinned notification is cancelled.
                boolean isChecked = !swPin.isChecked();
                swPin.setChecked(isChecked);
                PreferenceHelper.put("prefEnablePinNotification", isChecked);
                if (isChecked) {
                    PinNotification.showPinNotification();
                } else {
                    PinNotification.cancelPinNotification();
                }
                break;
            case R.id.buttonDailyReminder:
                // This reuses the isChecked variable declared in the buttonPin case, which stays
                // in scope across the whole switch block.
                isChecked = !swDailyNotification.isChecked();
                swDailyNotification.setChecked(isChecked);
                PreferenceHelper.put("prefEnableDailyNotification", isChecked);
                if (isChecked) {
                    ReminderScheduler.scheduleDailyReminder();
                } else {
                    AppUtils.enableComponent(App2.appContext, TimeReceiver.class);
                    AlarmManager alarmManager = (AlarmManager) App2.appContext.getSystemService(ALARM_SERVICE);
                    // AlarmManager.cancel removes only an alarm whose PendingIntent matches this
                    // one, so the action and the code 2 have to equal those used when the reminder
                    // was scheduled.
                    alarmManager.cancel(ReminderScheduler.createReminderIntent("actionPushDailyReminder", 2));
                }
                break;
            case R.id.buttonChangeTime:
                BaseDialogFragment dialog = new PickTimeDialog();
                // The callback travels as a dialog argument under the key "callback", so the
                // dialog reports the picked time back to this activity.
                dialog.putArg("callback", new PickTimeCallback(this));
                dialog.showIfAbsent(getSupportFragmentManager());
                break;
        }
    }
}
