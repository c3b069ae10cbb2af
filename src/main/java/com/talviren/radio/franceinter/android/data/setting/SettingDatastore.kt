/*
 * Reads user preferences from shared preferences, each stored under a key taken from string
 * resources, and turns them into values the app uses. getAppSettings builds an AppSettings from
 * the two stream qualities and carries an older single quality setting over as the WiFi default.
 * The two boolean getters supply their own defaults when a key is unset, and syncBatchPushConfig
 * passes the notification preference to Batch. Nothing is cached, so each call reads the values
 * stored at that moment.
 */
package com.talviren.radio.franceinter.android.data.setting

import android.content.Context
import android.util.Log

import com.batch.android.Batch
import com.batch.android.PushNotificationType
import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils.AudioQuality
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager
import com.talviren.radio.franceinter.android.data.exception.DataException

import java.util.EnumSet

import javax.inject.Inject

class SettingDatastore @Inject constructor(
    private val context: Context,
    private val sharedPreferencesManager: DefaultSharedPreferencesManager
) {

    /**
     * The defaults apply when a network's key is unset or holds an ordinal outside AudioQuality,
     * and the WiFi default gives way to a valid older setting.
     */
    companion object {
        private const val LOG_TAG = "SettingDatastore"

        private val AUDIO_QUALITY_MOBILE_NETWORK_DEFAULT_VALUE = AudioQuality.SD

        private val AUDIO_QUALITY_WIFI_NETWORK_DEFAULT_VALUE = AudioQuality.HD
    }

    /**
     * The newer quality keys hold the ordinal as a string, so "1" becomes 1 and a missing key
     * gives the default's ordinal. A non-numeric string makes toInt throw NumberFormatException,
     * which getAppSettings wraps in DataException. The result is not range-checked here; the
     * caller does that.
     */
    private fun getSavedOrdinalForQuality(
        sharedPreferencesManager: DefaultSharedPreferencesManager,
        preferenceKey: String,
        defaultValue: AudioQuality
    ): Int {
        val stringValue = sharedPreferencesManager.getString(preferenceKey, null)
        return stringValue?.toInt() ?: defaultValue.ordinal
    }

    /**
     * Get the application settings store in local
     * @return the application settings
     */
    @Throws(DataException::class)
    fun getAppSettings(): AppSettings {
        return try {
            // Get the previous audio quality settings
            val oldAudioQualityKey = context.getString(R.string.settings_key_audio_quality)
            // The older setting stored the ordinal as an int. -1 marks it absent, and any value
            // outside the enum's range is also treated as absent.
            val oldAudioQualityOrdinal =
                sharedPreferencesManager.getInt(oldAudioQualityKey, -1)
            val oldAudioQuality =
                if (oldAudioQualityOrdinal >= 0 && oldAudioQualityOrdinal < AudioQuality.values().size) {
                    AudioQuality.values()[oldAudioQualityOrdinal]
                } else null

            // Get the mobile audio quality settings
            val audioQualityKeyMobileNetwork =
                context.getString(R.string.settings_key_stream_quality_mobile_network)
            var audioQualityOrdinal = getSavedOrdinalForQuality(
                sharedPreferencesManager, audioQualityKeyMobileNetwork,
                AUDIO_QUALITY_MOBILE_NETWORK_DEFAULT_VALUE
            )
            // An out-of-range ordinal, such as a stored "5" when AudioQuality has fewer than six
            // values, falls back to SD instead of indexing past the array.
            val audioQualityMobileNetwork =
                if (audioQualityOrdinal >= 0 && audioQualityOrdinal < AudioQuality.values().size) {
                    AudioQuality.values()[audioQualityOrdinal]
                } else AUDIO_QUALITY_MOBILE_NETWORK_DEFAULT_VALUE

            // Get the WiFi audio quality settings
            val audioQualityKeyWifiNetwork =
                context.getString(R.string.settings_key_stream_quality_wifi_network)
            // A valid older setting becomes the WiFi default. A user who never saved the newer
            // WiFi key keeps the quality chosen before, and HD applies only when there is no older
            // setting.
            audioQualityOrdinal = getSavedOrdinalForQuality(
                sharedPreferencesManager, audioQualityKeyWifiNetwork,
                oldAudioQuality ?: AUDIO_QUALITY_WIFI_NETWORK_DEFAULT_VALUE
            )
            val audioQualityWifiNetwork =
                if (audioQualityOrdinal >= 0 && audioQualityOrdinal < AudioQuality.values().size) {
                    AudioQuality.values()[audioQualityOrdinal]
                } else {
                    oldAudioQuality ?: AUDIO_QUALITY_WIFI_NETWORK_DEFAULT_VALUE
                }

            // Retrieve the 2 settings values
            AppSettings(
                audioQualityMobileNetwork,
                audioQualityWifiNetwork
            )
        } catch (ex: Exception) {
            // Every failure, including a badly stored number, reaches callers as a DataException
            // with the original exception as its cause.
            Log.w(LOG_TAG, "Error when getting app Settings from local storage.", ex)
            throw DataException(
                cause = ex
            )
        }
    }

    /**
     * Get if the live stream should start when launching the app
     * @return true if the live stream must start when launching the app, false otherwise
     */
    fun isAppLaunchAutoPlayEnabled(): Boolean {
        val isAutoStartEnabledKey = context.getString(R.string.settings_key_auto_start_live)
        val isAutoStartEnabledDefaultStringValue = false
        // Auto start stays off until the user turns it on.
        return sharedPreferencesManager.getBoolean(
            isAutoStartEnabledKey,
            isAutoStartEnabledDefaultStringValue
        )
    }

    /**
     * Unlike auto start, playlist play is on when the key has never been saved.
     */
    fun isPlaylistEnabled(): Boolean =
        sharedPreferencesManager.getBoolean(context.getString(R.string.settings_key_auto_play), true)

    /**
     * Reads the notification preference, which is on by default, at call time and gives Batch
     * either the full alert, lights, sound and vibrate set or NONE. A change saved later reaches
     * Batch only when this is called again.
     */
    fun syncBatchPushConfig() {
        Batch.Push.setNotificationsType(
            if (sharedPreferencesManager.getBoolean(
                    context.getString(R.string.settings_key_notification),
                    true
                )
            ) {
                EnumSet.of(
                    PushNotificationType.ALERT,
                    PushNotificationType.LIGHTS,
                    PushNotificationType.SOUND,
                    PushNotificationType.VIBRATE
                )
            } else {
                EnumSet.of(PushNotificationType.NONE)
            }
        )
    }
}
