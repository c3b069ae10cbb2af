/*
 * Has four getters. Three return a sync date as a Date, a Calendar or long milliseconds, and one
 * returns a delta in milliseconds.
 */
package com.talviren.radio.franceinter.android.domain.serverclock;

import java.util.Calendar;
import java.util.Date;

public interface ServerClockRepository {
    Date serverSyncDate();

    Calendar serverSyncCalendar();

    long serverSyncTimeMillis();

    long serverDeltaMillis();
}
