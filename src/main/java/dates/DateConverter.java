package dates;

import java.util.Calendar;

/**
 * Room type converter for the diary `date` column, stored as epoch milliseconds.
 */
public class DateConverter {

    public static Calendar fromTimestamp(Long value) {
        if (value == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(value);
        return calendar;
    }
}
