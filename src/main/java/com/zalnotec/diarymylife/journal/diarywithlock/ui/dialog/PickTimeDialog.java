/*
 * Lets the user choose an hour and minute on a 24-hour TimePicker and returns the hour and minute
 * fields on Save. The fields start at 0 unless a "keyTime" pair supplies them, and onInit pushes
 * them into the picker. The picker's change listener is built with this dialog.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackDialog;
import listener.TimeChangedListener;
import app.screen.BindScreen;

/**
 * Dialog for picking a time of day
 */
@BindScreen(layout = R.layout.dialog_pick_time)
public class PickTimeDialog extends CallbackDialog<PickTimeDialog.TimeSelectionListener> {

    @BindView(R.id.timePicker)
    public TimePicker timePicker;

    public int hour;
    public int minute;

    @Override
    public void applyStyle() {
    }

    @Override
    public void onViewReady() {
        timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
    }

    @Override
    public void onInit(Bundle arguments) {
        // If the argument is not a Pair, the cast throws ClassCastException, and a pair with a
        // null element fails on unboxing below. Without "keyTime" both fields stay 0, so the
        // picker opens at 00:00.
        Pair<Integer, Integer> tempTime = (Pair<Integer, Integer>) getArg("keyTime");
        if (tempTime != null) {
            hour = tempTime.first;
            minute = tempTime.second;
        }
        timePicker.setIs24HourView(Boolean.TRUE);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
    }

    @OnClick
    public void onViewClicked(View v) {
        // Dismissal happens for every button. Save then reports the fields as they stand at that
        // moment, and Cancel reports nothing.
        dismissAllowingStateLoss();
        switch (v.getId()) {
            case R.id.buttonSave:
                getCallback().onTimeSelected(hour, minute);
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Receives the picked time
     */
    public interface TimeSelectionListener {
        /**
         * time selected
         *
         * @param hour   hour
         * @param minute minute
         */
        void onTimeSelected(int hour, int minute);
    }
}
