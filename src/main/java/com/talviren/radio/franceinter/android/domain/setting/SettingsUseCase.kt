/*
 * Reads and updates app settings through the datastore, turning a DataException into a debug log
 * plus a non-fatal crash report instead of letting it propagate. Reads return null on failure,
 * while quality updates write a field on the settings object the datastore returns and are
 * silently dropped on failure. Push config sync is passed straight through with no such handling,
 * so its exceptions reach the caller.
 */
package com.talviren.radio.franceinter.android.domain.setting

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.setting.AppSettings
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.utils.AppLog
import javax.inject.Inject

class SettingsUseCase @Inject constructor(
    private val settingDatastore: SettingDatastore,
    private val crashlyticsTracker: CrashlyticsTracker
) {
    companion object {
        private const val LOG_TAG = "SettingsUseCase"
    }

    /**
     * Callers must handle null, which means the datastore threw a DataException.
     */
    fun getAppSettings(): AppSettings? {
        return try {
            settingDatastore.getAppSettings()
        } catch (dataException: DataException) {
            AppLog.d(LOG_TAG, "Error during get app settings", dataException)
            crashlyticsTracker.logNonFatalException(dataException)
            null
        }
    }

    fun syncBatchPushConfig() {
        settingDatastore.syncBatchPushConfig()
    }

    /**
     * The new quality is applied only through the returned settings object's property setter; if
     * reading settings fails, the value is discarded.
     */
    fun updateMobileNetworkQuality(audioQuality: StationStreamUtils.AudioQuality) {
        try {
            settingDatastore.getAppSettings().audioQualityMobileNetwork = audioQuality
        } catch (dataException: DataException) {
            AppLog.d(LOG_TAG, "Error during update quality mobile", dataException)
            crashlyticsTracker.logNonFatalException(dataException)
        }
    }

    fun updateWifiNetworkQuality(audioQuality: StationStreamUtils.AudioQuality) {
        try {
            settingDatastore.getAppSettings().audioQualityWifiNetwork = audioQuality
        } catch (dataException: DataException) {
            AppLog.d(LOG_TAG, "Error during update quality wifi", dataException)
            crashlyticsTracker.logNonFatalException(dataException)
        }
    }
}
