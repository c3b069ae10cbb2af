/*
 * Exposes the standby flag and time as read-write properties that pass every get and set straight
 * to the repository, holding no state of its own.
 */
package com.talviren.radio.franceinter.android.domain.standby

import com.talviren.radio.franceinter.android.data.standby.StandbyRepository

import javax.inject.Inject

class StandbyUseCase @Inject constructor(
    private val standbyRepository: StandbyRepository
) {

    var standbyActivated: Boolean
        get() = standbyRepository.standbyActivated
        set(value) {
            standbyRepository.standbyActivated = value
        }

    var standbyTimeMillis: Long
        get() = standbyRepository.standbyTimeMillis
        set(value) {
            standbyRepository.standbyTimeMillis = value
        }
}
