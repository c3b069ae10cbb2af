package com.talviren.radio.franceinter.android.domain.standby

import com.talviren.radio.franceinter.android.data.standby.StandbyRepository

import javax.inject.Inject

/**
 * Thin facade over the repository: nothing is cached, every read and write goes straight to
 * storage.
 */
class StandbyUseCase @Inject constructor(
    private val standbyRepository: StandbyRepository
) {

    var standbyActivated: Boolean
        get() = standbyRepository.getStandbyActivated()
        set(value) = standbyRepository.setStandbyActivated(value)

    var standbyTimeMillis: Long
        get() = standbyRepository.getStandbyTimeMillis()
        set(value) = standbyRepository.setStandbyTimeMillis(value)
}
