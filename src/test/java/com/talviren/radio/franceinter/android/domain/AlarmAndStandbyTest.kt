/*
 * Builds the alarm station list and the standby timer through their real repositories over the
 * Robolectric application. The station list must keep a fixed order with matching localized labels
 * and one shared theme and icon. The standby state must survive new use-case instances, which only
 * works through what the repository writes to shared preferences.
 */
package com.talviren.radio.franceinter.android.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.alarm.AlarmDataRepository
import com.talviren.radio.franceinter.android.data.standby.StandbyRepository
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase
import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper
import fr.talviren.alarm.ui.model.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alarm's station choices and the standby timer, as the data module builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmAndStandbyTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theAlarmOffersLiveNewsAndFavouritesInThatOrder() {
        val stations = AlarmDataRepository(StationItemMapper(context)).getAlarmStations()

        // customValue is the key an alarm stores. AlarmScreensTest relies on this order when it
        // picks child 1 of the station radio group and expects the actualities label.
        assertEquals(listOf("LIVE", "ACTUALITIES", "FAVORITES"), stations.map { it.customValue })
        assertEquals(
            listOf(
                context.getString(R.string.alarms_stream_live),
                context.getString(R.string.alarms_stream_actualities),
                context.getString(R.string.alarms_stream_favorites),
            ),
            stations.map { it.description.toString() },
        )
        // The three choices differ only in value and label, never in theme or icon.
        assertTrue(stations.all { it.theme == Theme.INTER && it.iconResId == R.drawable.ic_france_inter })
    }

    @Test
    fun theStandbyTimerIsKeptAcrossInstancesAndStartsOff() {
        // On a fresh Robolectric application nothing has been written, so standby starts off.
        assertFalse(StandbyUseCase(StandbyRepository(SharedPreferencesManager(context))).standbyActivated)

        // Each instance is built over a new SharedPreferencesManager, so the values can only reach
        // the third instance through the stored preferences.
        StandbyUseCase(StandbyRepository(SharedPreferencesManager(context))).apply {
            standbyTimeMillis = 1_700_000_000_000L
            standbyActivated = true
        }

        val reread = StandbyUseCase(StandbyRepository(SharedPreferencesManager(context)))
        assertTrue(reread.standbyActivated)
        // The millis value is an arbitrary number to round-trip; it must come back unchanged.
        assertEquals(1_700_000_000_000L, reread.standbyTimeMillis)
    }
}
