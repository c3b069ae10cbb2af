/*
 * Checks SettingDatastore, which reads stream qualities and playback switches from the default
 * shared preferences through DefaultSharedPreferencesManager. The test writes to those same
 * preferences under the same resource keys, then reads the values back through the datastore.
 * Per-network qualities are stored as the enum ordinal written as a string, while the older single
 * quality setting is stored as an int.
 */
package com.talviren.radio.franceinter.android.data

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils.AudioQuality
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings read from the default shared preferences, as the settings screen writes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingDatastoreTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is the default preferences file that the datastore reads, so edits made here are what
     * it sees.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val datastore = SettingDatastore(context, DefaultSharedPreferencesManager(context))

    @Test
    fun streamQualitiesDefaultThenFollowTheStoredChoicesAndTheOlderSetting() {
        // With nothing stored, mobile networks default to SD and Wi-Fi defaults to HD.
        datastore.getAppSettings().let {
            assertEquals(AudioQuality.SD, it.audioQualityMobileNetwork)
            assertEquals(AudioQuality.HD, it.audioQualityWifiNetwork)
        }
        assertFalse(datastore.isAppLaunchAutoPlayEnabled())
        assertTrue(datastore.isPlaylistEnabled())

        preferences.edit()
            .putString(context.getString(R.string.settings_key_stream_quality_mobile_network), AudioQuality.HD.ordinal.toString())
            .putString(context.getString(R.string.settings_key_stream_quality_wifi_network), AudioQuality.HD.ordinal.toString())
            .putBoolean(context.getString(R.string.settings_key_auto_start_live), true)
            .commit()
        datastore.getAppSettings().let {
            assertEquals(AudioQuality.HD, it.audioQualityMobileNetwork)
            assertEquals(AudioQuality.HD, it.audioQualityWifiNetwork)
        }
        assertTrue(datastore.isAppLaunchAutoPlayEnabled())
    }

    @Test
    fun theOlderSingleQualityCarriesOverToWifiWhenNoWifiChoiceIsStored() {
        // The older key holds an int ordinal. With no Wi-Fi choice stored, its value becomes the
        // Wi-Fi quality.
        preferences.edit().putInt(context.getString(R.string.settings_key_audio_quality), AudioQuality.SD.ordinal).commit()

        assertEquals(AudioQuality.SD, datastore.getAppSettings().audioQualityWifiNetwork)
    }

    @Test(expected = DataException::class)
    fun anUnreadableStoredQualityIsADataError() {
        // A string that does not parse as an ordinal makes getAppSettings throw DataException
        // rather than fall back to a default.
        preferences.edit().putString(context.getString(R.string.settings_key_stream_quality_mobile_network), "high").commit()
        datastore.getAppSettings()
    }
}
