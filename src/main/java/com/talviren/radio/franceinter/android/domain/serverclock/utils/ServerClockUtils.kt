/*
 * Derives the current server time from an offset as millis, Date or Calendar, each built on the
 * millis form.
 */
package com.talviren.radio.franceinter.android.domain.serverclock.utils

import java.util.Calendar
import java.util.Date

object ServerClockUtils {
    @JvmStatic
    fun getServerSyncCalendar(serverDeltaTime: Long): Calendar =
        Calendar.getInstance().also { calendar ->
            calendar.time = getServerSyncDate(serverDeltaTime)
        }

    @JvmStatic
    fun getServerSyncDate(serverDeltaTime: Long): Date =
        Date(getServerSyncTimeMillis(serverDeltaTime))

    /**
     * Adds the offset to the device clock: device time 1000 with offset -200 gives 800.
     */
    @JvmStatic
    fun getServerSyncTimeMillis(serverDeltaTime: Long): Long =
        System.currentTimeMillis() + serverDeltaTime
}
