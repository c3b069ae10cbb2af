/*
 * Checks that the station datastore, built over PublicCruiser, gets stations from StubServer and
 * rejects unknown ones. It also checks that the response's Date header ends up in
 * ServerClockDatastore. Because that happens asynchronously, the clock test polls with a deadline
 * instead of reading once.
 */
package com.talviren.radio.franceinter.android.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.buildconfig.ReleaseBuildConfig
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.data.station.CruiserStationDatastore
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.webapi.StubServer

/** A network datastore over the public API client, against the stand-in web service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationDatastoreTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass runs before any test instance exists, so the server is up before the
            // field initialisers below build the client.
            StubServer.start()
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This same ServerClockDatastore goes to PublicCruiser and is read by the test, so the clock
     * value the client stores is exactly what the assertion sees.
     */
    private val serverClockDatastore = ServerClockDatastore(SharedPreferencesManager(context))
    private val datastore = CruiserStationDatastore(
        PublicCruiser(context, EventBus.builder().build(), ReleaseBuildConfig().externalApiEndPoint, serverClockDatastore)
    )

    @Test
    fun theStationIsFetchedAndTheServerDateSetsTheClock() {
        assertEquals("Station Inter", datastore.getStationInter().title)
        // The response's Date header reaches the server clock through the event bus (async)
        val deadline = System.currentTimeMillis() + 5_000
        // -1 is the value while nothing has been stored. The loop checks every 20 ms for at most 5
        // s, and the assertion below fails if the clock is still unset when time runs out.
        while (serverClockDatastore.getServerClock().serverClockMillis == -1L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(serverClockDatastore.getServerClock().serverClockMillis > 0)
    }

    @Test(expected = DataException::class)
    fun anUnknownStationIsADataError() {
        // The test passes only if getStation throws DataException for an id the server doesn't
        // know.
        datastore.getStation("no-such-station")
    }
}
