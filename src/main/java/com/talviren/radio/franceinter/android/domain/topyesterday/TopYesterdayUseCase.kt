/*
 * Derives the date for yesterday's top list from the server sync time: getTheoricalStartDate turns
 * that time into a Calendar, then TOP_YESTERDAY_LAST_DAY days are subtracted from it.
 */
package com.talviren.radio.franceinter.android.domain.topyesterday

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.utils.getTheoricalStartDate
import com.talviren.radio.franceinter.android.utils.substractDays
import java.util.Calendar
import javax.inject.Inject

class TopYesterdayUseCase @Inject constructor(
    private val serverClockDatastore: ServerClockDatastore
) {

    fun getServerSyncTimeMillis(): Long = serverClockDatastore.serverSyncTimeMillis()

    fun getTopYesterdayDate(): Calendar =
        getTheoricalStartDate(getServerSyncTimeMillis()).substractDays(TOP_YESTERDAY_LAST_DAY)

    companion object {
        // With a value of 1, a start date on the 10th yields the 9th.
        const val TOP_YESTERDAY_LAST_DAY = 1
    }
}
