/*
 * Pairs a Date with a formatter so it renders as UTC text in the pattern yyyy-MM-dd'T'HH:mm,
 * dropping seconds. The static factory builds the formatter with French locale and the UTC zone,
 * and toString formats on demand.
 */
package com.talviren.android.cruiserapi.common.request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class QueryDate {

    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm";
    private static final TimeZone DEFAULT_TIMEZONE = TimeZone.getTimeZone("UTC");

    private final Date date;
    private final SimpleDateFormat simpleDateFormat;

    public QueryDate(Date date, SimpleDateFormat simpleDateFormat) {
        this.date = date;
        this.simpleDateFormat = simpleDateFormat;
    }

    public static QueryDate get(Date date) {
        return get(date, DEFAULT_DATE_FORMAT, DEFAULT_TIMEZONE);
    }

    private static QueryDate get(Date date, String dateFormat, TimeZone timeZone) {
        // A null date yields a null QueryDate rather than an instance that would fail in toString.
        if (date == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.FRENCH);
        simpleDateFormat.setTimeZone(timeZone);
        return new QueryDate(date, simpleDateFormat);
    }

    @Override
    public String toString() {
        // SimpleDateFormat keeps mutable state while formatting, so each call locks on it.
        synchronized (simpleDateFormat) {
            return simpleDateFormat.format(date);
        }
    }
}
