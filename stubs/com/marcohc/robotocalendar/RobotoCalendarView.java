package com.marcohc.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.achievement.ui.MultiClickListener;
import app.handlers.ViewClickHandler;

/**
 * Stand-in for RobotoCalendarView of the library com.marcohc.robotocalendar, which is not served:
 * a month grid with previous/next month buttons. A tap on a day selects it and reaches the
 * listener (d), a long tap too (a); the month buttons (ViewClickHandler, MultiClickListener) step
 * the month and call b / c. Each day has a hidden circle image, found with a(key, day), that the
 * calendar screen shows to mark days with entries. Only the members the app calls.
 */
public class RobotoCalendarView extends LinearLayout {
    private static final String DAY_TEXT = "dayOfTheMonthText";
    private static final String DAY_CIRCLE = "dayOfTheMonthCircleImage1";
    private static final int SELECTED_COLOR = Color.rgb(0x42, 0x85, 0xF4);

    /** The listener; set with setRobotoCalendarListener. */
    public RobotoCalendarListener l;
    /** A day of the month shown. */
    public Calendar m = Calendar.getInstance();
    /** The selected day, or null. */
    public Calendar n;

    private final TextView monthText;
    private final LinearLayout grid;

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = headerButton(context, "<");
        left.setOnClickListener(new ViewClickHandler(this));
        monthText = new TextView(context);
        monthText.setGravity(Gravity.CENTER);
        TextView right = headerButton(context, ">");
        right.setOnClickListener(new MultiClickListener(this));
        header.addView(left);
        header.addView(monthText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(right);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(Calendar.getInstance().getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            weekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDays);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                int index = row * 7 + col + 1;
                FrameLayout cell = new FrameLayout(context);
                ImageView circle = new ImageView(context);
                circle.setTag(DAY_CIRCLE + index);
                circle.setVisibility(GONE);
                cell.addView(circle, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                TextView day = new TextView(context);
                day.setTag(DAY_TEXT + index);
                day.setGravity(Gravity.CENTER);
                day.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
                day.setOnClickListener(new DayClick());
                day.setOnLongClickListener(new DayClick());
                cell.addView(day, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(week);
        }
        addView(grid);
        c();
    }

    private static TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.l = listener;
    }

    /** A day of the month shown. */
    public Date getDate() {
        return m.getTime();
    }

    /** The selected day, or null when none is selected in the month shown. */
    public Date getSelectedDay() {
        return n != null ? n.getTime() : null;
    }

    /** Shows the month of date with date selected. */
    public void b(Date date) {
        m.setTime(date);
        n = Calendar.getInstance();
        n.setTime(date);
        c();
    }

    /** The view under key for a day of the month shown (e.g. its circle image), or null. */
    public View a(String key, Calendar day) {
        if (day.get(Calendar.YEAR) != m.get(Calendar.YEAR) || day.get(Calendar.MONTH) != m.get(Calendar.MONTH)) {
            return null;
        }
        return findViewWithTag(key + (firstCellOffset() + day.get(Calendar.DAY_OF_MONTH)));
    }

    /** Redraws the month shown: title, day numbers, selection; the marks are cleared. */
    public void c() {
        monthText.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(m.getTime()));
        int offset = firstCellOffset();
        int days = m.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int index = 1; index <= 42; index++) {
            int dayOfMonth = index - offset;
            TextView text = grid.findViewWithTag(DAY_TEXT + index);
            grid.findViewWithTag(DAY_CIRCLE + index).setVisibility(GONE);
            boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= days;
            text.setText(inMonth ? String.valueOf(dayOfMonth) : "");
            text.setEnabled(inMonth);
        }
        showSelection();
    }

    // highlights the selected day if it is in the month shown
    private void showSelection() {
        int offset = firstCellOffset();
        for (int index = 1; index <= 42; index++) {
            TextView text = grid.findViewWithTag(DAY_TEXT + index);
            boolean selected = n != null && n.get(Calendar.YEAR) == m.get(Calendar.YEAR)
                    && n.get(Calendar.MONTH) == m.get(Calendar.MONTH) && n.get(Calendar.DAY_OF_MONTH) == index - offset;
            text.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            text.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        }
    }

    // cells before the 1st of the month shown in its first week
    private int firstCellOffset() {
        Calendar first = (Calendar) m.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
    }

    private final class DayClick implements OnClickListener, OnLongClickListener {
        // the tapped day, or null for an empty cell
        private Date dayOf(View view) {
            String tag = (String) view.getTag();
            int dayOfMonth = Integer.parseInt(tag.substring(DAY_TEXT.length())) - firstCellOffset();
            if (dayOfMonth < 1 || dayOfMonth > m.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return null;
            }
            Calendar day = (Calendar) m.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            return day.getTime();
        }

        @Override
        public void onClick(View view) {
            Date day = dayOf(view);
            if (day == null) {
                return;
            }
            n = Calendar.getInstance();
            n.setTime(day);
            showSelection();
            if (l != null) {
                l.d(day);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            Date day = dayOf(view);
            if (day == null || l == null) {
                return false;
            }
            l.a(day);
            return true;
        }
    }

    /** Told of day taps (d), long taps (a), and the previous (b) and next (c) month buttons. */
    public interface RobotoCalendarListener {
        void d(Date date);

        void a(Date date);

        void b();

        void c();
    }
}
