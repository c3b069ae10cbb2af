/*
 * Computes midnight-based dates with Calendar.getInstance, so every result depends on the device's
 * default time zone.
 */
package fr.talviren.library.service.applicatif.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic in the device's time zone.
 */
public final class DateHelper {

    private DateHelper() {
    }

    /** The date at midnight of its day. */
    public static Date datePart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Uses HOUR_OF_DAY rather than HOUR, so an afternoon time drops to 00:00 instead of 12:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Today at midnight. */
    public static Date getToday() {
        return datePart(new Date());
    }

    /** Tomorrow at midnight. */
    public static Date getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getToday());
        // Calendar rolls over the month, so 31 January becomes 1 February at midnight.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date addMinutesToDate(Date date, int minutes) {
        // The long factor keeps the product from overflowing: in int arithmetic, 35792 minutes
        // times 60000 is 2147520000, past Integer.MAX_VALUE. Negative minutes move the date back.
        return new Date(date.getTime() + minutes * 60000L);
    }
}
