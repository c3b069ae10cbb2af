/*
 * Keeps a server time reading and the local time it was recorded at, both in shared preferences
 * and in a lazily loaded in-memory ServerClock. setServerClock persists the pair and then updates
 * the cached object, while getServerClock loads from preferences only once. The difference between
 * the two values is the delta that the calendar, date and millis helpers pass to ServerClockUtils.
 * Both methods that touch the cache are synchronized on the instance, and setServerClock may call
 * getServerClock while holding the same lock.
 */
package com.talviren.radio.franceinter.android.data.serverclock

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.serverclock.entity.ServerClock
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ServerClockDatastore @Inject constructor(private val sharedPreferencesManager: SharedPreferencesManager) {
    companion object {
        private const val SERVER_CLOCK_VALUE_MS = "SERVER_CLOCK_VALUE_MS"
        private const val LAST_TIME_UPDATE_MS = "LAST_TIME_UPDATE_MS"

        const val START_DATE_HOUR_THEORICAL = 5
    }

    /**
     * Null until the first getServerClock or setServerClock call.
     */
    private var serverClock: ServerClock? = null

    // Loads the clock from preferences on first access; later calls return a copy of the cached clock
    @Synchronized
    fun getServerClock(): ServerClock {
        val serverClock = this.serverClock
        if (serverClock != null) {
            return ServerClock(serverClock)
        }

        val newServerClock = ServerClock().apply {
            // -1 marks a value that has never been stored.
            this.serverClockMillis = sharedPreferencesManager.getLong(SERVER_CLOCK_VALUE_MS, -1)
            this.lastTimeUpdateMillis = sharedPreferencesManager.getLong(LAST_TIME_UPDATE_MS, -1)
        }
        this.serverClock = newServerClock

        return newServerClock
    }

    fun serverDeltaMillis(): Long {
        val serverClock = getServerClock()
        val serverClockMillis: Long = serverClock.serverClockMillis
        val lastTimeUpdateMillis: Long = serverClock.lastTimeUpdateMillis

        // The delta is the server reading minus the local timestamp, so server 1_000_500 recorded
        // at local 1_000_000 gives 500. If either value is -1, the delta is 0.
        return if (serverClockMillis != -1L && lastTimeUpdateMillis != -1L) {
            serverClockMillis - lastTimeUpdateMillis
        } else 0
    }

    /**
     * Each call recomputes the delta, so the result follows the latest setServerClock.
     */
    fun serverSyncCalendar(): Calendar = ServerClockUtils.getServerSyncCalendar(serverDeltaMillis())

    fun serverSyncDate(): Date = ServerClockUtils.getServerSyncDate(serverDeltaMillis())

    fun serverSyncTimeMillis(): Long = ServerClockUtils.getServerSyncTimeMillis(serverDeltaMillis())

    @Synchronized
    fun setServerClock(serverClockMillis: Long, lastTimeUpdateMillis: Long) {
        // Persisted first, so a cache loaded later by getServerClock already sees the new values.
        sharedPreferencesManager.storeLong(SERVER_CLOCK_VALUE_MS, serverClockMillis)
        sharedPreferencesManager.storeLong(LAST_TIME_UPDATE_MS, lastTimeUpdateMillis)

        // Update the cached instance itself, not a copy of it
        val serverClock = this.serverClock ?: getServerClock()
        // When the cache was empty, getServerClock has just loaded the values stored above;
        // setting them again leaves the cache matching preferences either way.
        serverClock.serverClockMillis = serverClockMillis
        serverClock.lastTimeUpdateMillis = lastTimeUpdateMillis
    }
}
