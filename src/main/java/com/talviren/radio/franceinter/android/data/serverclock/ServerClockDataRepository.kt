/*
 * Exposes the server clock to the domain layer by passing each call unchanged to
 * ServerClockDatastore, so the delta and every synced time come from the same stored pair of
 * values.
 */
package com.talviren.radio.franceinter.android.data.serverclock

import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ServerClockDataRepository @Inject constructor(val serverClockDatastore: ServerClockDatastore) : ServerClockRepository {
    override fun serverDeltaMillis(): Long {
        // Returns 0 when either stored value is still unset, as computed by the datastore.
        return serverClockDatastore.serverDeltaMillis()
    }

    override fun serverSyncCalendar(): Calendar {
        return serverClockDatastore.serverSyncCalendar()
    }

    override fun serverSyncDate(): Date {
        return serverClockDatastore.serverSyncDate()
    }

    override fun serverSyncTimeMillis(): Long {
        return serverClockDatastore.serverSyncTimeMillis()
    }
}
