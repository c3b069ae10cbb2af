/*
 * Stores two values for the battery optimizations prompt through SharedPreferencesManager: a
 * reminder time in milliseconds and whether the prompt was shown. Each getter shares its key with
 * the matching setter, so it returns what that setter last wrote.
 */
package com.talviren.radio.franceinter.android.data.batteryoptimizations

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsRepository
import javax.inject.Inject

/**
 * Keeps the battery optimizations prompt state in the app's shared preferences.
 */
class BatteryOptimizationsDataRepository @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : BatteryOptimizationsRepository {

    /**
     * -1 when no reminder time has been stored yet.
     */
    override fun getUserBatteryOptimizationsReminderDate(): Long =
        sharedPreferencesManager.getLong(KEY_REMINDER_DATE, -1L)

    override fun setUserBatteryOptimizationsReminderDate(timeInMillis: Long) {
        sharedPreferencesManager.storeLong(KEY_REMINDER_DATE, timeInMillis)
    }

    /**
     * False until setUserBatteryOptimizationsShown(true) has been called.
     */
    override fun isUserBatteryOptimizationsShown(): Boolean =
        sharedPreferencesManager.getBoolean(KEY_SHOWN, false)

    override fun setUserBatteryOptimizationsShown(optimizationsShown: Boolean) {
        sharedPreferencesManager.storeBoolean(KEY_SHOWN, optimizationsShown)
    }

    companion object {
        /**
         * These key strings are what is persisted; changing them would orphan values already
         * stored on devices.
         */
        private const val KEY_REMINDER_DATE = "USER_BATTERY_OPTIMIZATIONS_REMINDER_DATE_KEY"
        private const val KEY_SHOWN = "USER_BATTERY_OPTIMIZATIONS_SHOWN_KEY"
    }
}
