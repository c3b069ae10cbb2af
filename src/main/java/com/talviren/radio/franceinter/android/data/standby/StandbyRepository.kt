/*
 * Persists the standby on/off flag and the standby time through SharedPreferencesManager under the
 * two fixed keys below, so every read and write goes straight to preferences and nothing is held
 * in a field.
 */
package com.talviren.radio.franceinter.android.data.standby

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import javax.inject.Inject

class StandbyRepository @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    companion object {
        const val STANDBY_ACTIVATED_KEY = "STANDBY_ACTIVATED_KEY"
        const val STANDBY_TIME_KEY = "STANDBY_TIME_KEY"
    }

    var standbyActivated: Boolean
        set(value) {
            sharedPreferencesManager.storeBoolean(STANDBY_ACTIVATED_KEY, value)
        }
        get() = sharedPreferencesManager.getBoolean(STANDBY_ACTIVATED_KEY)

    /**
     * Reads pass 0L as the fallback for a time that was never stored.
     */
    var standbyTimeMillis: Long
        set(value) {
            sharedPreferencesManager.storeLong(STANDBY_TIME_KEY, value)
        }
        get() = sharedPreferencesManager.getLong(STANDBY_TIME_KEY, 0L)
}
