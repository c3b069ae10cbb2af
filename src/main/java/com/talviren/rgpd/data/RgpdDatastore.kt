/*
 * Persists consent in a private SharedPreferences file: a global approval flag with its time, plus
 * one Boolean per SdkType. Writes use apply, so in-memory reads see them at once while the disk
 * write happens later.
 */
package com.talviren.rgpd.data

import android.content.Context
import android.content.SharedPreferences
import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import com.talviren.rgpd.domain.repository.RgpdRepository

class RgpdDatastore(context: Context) : RgpdRepository {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun approveRgpd() {
        preferences.edit()
            .putBoolean(KEY_RGPD_APPROVED, true)
            .apply()
        preferences.edit()
            .putLong(KEY_RGPD_APPROVED_TIMESTAMP, System.currentTimeMillis())
            .apply()
    }

    override fun hasUserApprovedRgpd(): Boolean {
        return preferences.getBoolean(KEY_RGPD_APPROVED, false)
    }

    override fun getSdkPreference(sdk: SdkType): RfRgpdStatus {
        // Without this check, a missing key would read as the default false and come back as
        // DENIED instead of UNDEFINED.
        if (!preferences.contains(sdk.sharedPreferenceKey)) return RfRgpdStatus.UNDEFINED
        return when (preferences.getBoolean(sdk.sharedPreferenceKey, false)) {
            true -> RfRgpdStatus.ACCEPTED
            false -> RfRgpdStatus.DENIED
        }
    }

    /**
     * UNDEFINED is stored as true, so reading it back later yields ACCEPTED.
     */
    override fun setSdkPreference(sdk: SdkType, rfRgpdStatus: RfRgpdStatus) {
        preferences.edit()
            .putBoolean(sdk.sharedPreferenceKey, rfRgpdStatus.getBooleanStatus())
            .apply()
    }

    /**
     * Removes every key in the file, so approval then reads false and each SDK reads UNDEFINED.
     */
    override fun resetConfig() {
        preferences.edit()
            .clear()
            .apply()
    }

    companion object {
        private const val PREFS_NAME = "com.radiofance.rgpd.launch.prefs.name"
        private const val KEY_RGPD_APPROVED = "KEY_RGPD_APPROVED"
        private const val KEY_RGPD_APPROVED_TIMESTAMP = "KEY_RGPD_APPROVED_TIMESTAMP"
    }
}
