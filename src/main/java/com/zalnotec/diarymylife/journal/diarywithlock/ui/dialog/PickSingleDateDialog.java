/*
 * Lets the user pick one date on a calendar view and hands it back on Save. selectedDate starts at
 * the current time and may be replaced by a Calendar passed as the "keyCalendar" argument. The
 * calendar listener's d callback overwrites it in place, and Save reports that same object.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.marcohc.robotocalendar.RobotoCalendarView;

import ui.dialog.CallbackDialog;
import app.screen.BindScreen;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog for picking a single date
 */
@BindScreen(layout = R.layout.dialog_pick_single_date)
public class PickSingleDateDialog extends CallbackDialog<PickSingleDateDialog.DateSelectionListener> {

    @BindView(R.id.calendarView)
    public RobotoCalendarView calendarView;

    /**
     * Starts as the current time; onInit replaces it with the "keyCalendar" argument when one is given.
     */
    public Calendar selectedDate;

    public PickSingleDateDialog() {
        selectedDate = Calendar.getInstance();
    }

    @Override
    public void applyStyle() {
    }

    @Override
    public void onViewReady() {
        // Only d has a body. It copies the given date into selectedDate with setTime, changing the
        // existing Calendar instead of replacing it. The other three callbacks are left empty.
        calendarView.setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
            @Override
            public void d(final Date date) {
                selectedDate.setTime(date);
            }

            @Override
            public void c() {

            }

            @Override
            public void b() {

            }

            @Override
            public void a(final Date date) {

            }
        });
    }

    @Override
    public void onInit(Bundle arguments) {
        // Without "keyCalendar" selectedDate keeps the current time.
        Calendar tmpCalendar = (Calendar) getArg("keyCalendar");
        if (tmpCalendar != null) {
            // The Calendar returned by getArg becomes the field itself, with no copy made here, so
            // later picks through d are written into that object.
            selectedDate = tmpCalendar;
            calendarView.b(selectedDate.getTime());
        }
    }

    @OnClick
    public void onViewClicked(View v) {
        // Dismisses on any button. Only Save triggers onDateSelected, and Cancel or any other id
        // ends without a callback.
        dismissAllowingStateLoss();
        switch (v.getId()) {
            case R.id.buttonSave:
                // Passes the field itself, not a copy, so a listener that keeps it holds the
                // dialog's own Calendar.
                getCallback().onDateSelected(selectedDate);
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Receives the picked date
     */
    public interface DateSelectionListener {
        /**
         * date selected
         * @param date date
         */
        void onDateSelected(Calendar date);
    }
}
