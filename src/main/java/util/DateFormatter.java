/*
 * Formats millisecond times and Calendar values as text with SimpleDateFormat in the default
 * locale, and hands out Calendar instances set to the current time; every overload funnels into
 * format(long, String) or getCalendar.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date text in the device's locale, and calendars set to now. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * callers.
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    public static String format(Calendar calendar, String pattern) {
        return format(calendar.getTimeInMillis(), pattern);
    }

    public static String formatDate(Calendar calendar, String pattern) {
        return format(calendar, pattern);
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar newCalendar() {
        return getCalendar();
    }

    public static Calendar now() {
        return getCalendar();
    }
}
