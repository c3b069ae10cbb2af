/*
 * Formats times and durations as French-locale labels: player positions such as 1'05'09, video and
 * diffusion lengths through string resources, relative day labels, and fixed date and hour
 * patterns. The two SimpleDateFormat instances are static and reused across calls.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.extension.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class TimeFormatUtils {
    private static final SimpleDateFormat SIMPLE_TIME_FORMAT = new SimpleDateFormat("HH'h'mm", Locale.FRANCE);
    private static final SimpleDateFormat FULL_DATE_WITH_YEAR_FORMAT = new SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE);
    private static final long SEC_IN_MIN = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Splits ms into hours, minutes and seconds by successive subtraction, and shows hours only
     * when there is at least one. For example, 3,909,000 ms gives 1, 5 and 9, printed as 1'05'09,
     * while 65,000 ms gives 01'05.
     */
    public static String getPlayerTimeLabel(final long ms) {
        final long hh = ms / DateUtils.HOUR_IN_MILLIS;
        final long mm = (ms - hh * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
        final long ss = (ms - hh * DateUtils.HOUR_IN_MILLIS - mm * DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;

        if (hh > 0) {
            return String.format(Locale.FRANCE, "%1$d'%2$02d'%3$02d", hh, mm, ss);
        } else {
            return String.format(Locale.FRANCE, "%1$02d'%2$02d", mm, ss);
        }
    }

    public static String getVideoDurationTimeLabel(final long ms, final Context context) {
        if (context == null) {
            return null;
        }

        final long hh = ms / DateUtils.HOUR_IN_MILLIS;
        final long mm = (ms - hh * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;

        // Seconds are dropped, not rounded. For example, 5,399,000 ms gives hh 1 and mm 29, so the
        // long format is used with 1 and 29.
        if (hh > 0) {
            return String.format(Locale.FRANCE,
                    context.getString(R.string.diffusion_video_duration_long),
                    hh, mm);
        } else {
            return String.format(Locale.FRANCE,
                    context.getString(R.string.diffusion_video_duration_short),
                    mm);
        }
    }

    /**
     * diffusionTime is in seconds. Minutes round up only when more than 30 seconds are left over,
     * and a result of zero or less becomes 1. For example, 90 s gives 1, 91 s gives 2, and 10 s
     * gives 1. stringId must be a positive resource id, or the method returns null.
     */
    public static String getDiffusionDurationTimeLabel(final long diffusionTime, final Context context, int stringId) {
        if (context == null || stringId <= 0) {
            return null;
        }

        long duration = diffusionTime / SEC_IN_MIN;

        if ((diffusionTime % SEC_IN_MIN) > (SEC_IN_MIN / 2)) {
            duration += 1;
        }

        if (duration <= 0) {
            duration = 1;
        }

        return String.format(Locale.FRANCE, context.getString(stringId), duration);
    }

    public static String getDiffusionTimeLabel(long timestamp, Context context) {
        if (context == null) {
            return null;
        }

        String label;
        // Today and yesterday take priority; any other day gets the full French date with its
        // first letter capitalized.
        if (TimeUtils.isToday(timestamp)) {
            // Aujourd'hui
            label = context.getString(R.string.common_today);
        } else if (TimeUtils.isYesterday(new Date(timestamp))) {
            // Hier
            label = context.getString(R.string.common_yesterday);
        } else {
            label = StringsKt.capitalizeFirstLetter(getFullDateWithYear(timestamp));
        }

        return label;
    }

    public static String getFullDateWithYear(long timestamp) {
        return FULL_DATE_WITH_YEAR_FORMAT.format(new Date(timestamp));
    }

    public static String getSimpleTime(long timestamp) {
        return SIMPLE_TIME_FORMAT.format(new Date(timestamp));
    }

    public static Date getDateFromTimestamp(final long timestamp) {
        // Setting millis on a UTC calendar keeps the same instant as new Date(timestamp); the time
        // zone does not shift the returned Date.
        final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(timestamp);
        return cal.getTime();
    }
}
