/*
 * Passes through the repository's server clock offset in milliseconds and its synced server date,
 * asking the repository on each call.
 */
package com.talviren.radio.franceinter.android.domain.serverclock

import java.util.Date
import javax.inject.Inject

class ServerClockUseCase @Inject constructor(
    private val serverClockRepository: ServerClockRepository
) {
    fun serverDeltaMillis(): Long = serverClockRepository.serverDeltaMillis()

    fun serverSyncDate(): Date = serverClockRepository.serverSyncDate()
}
