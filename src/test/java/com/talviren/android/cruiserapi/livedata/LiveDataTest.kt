/*
 * Checks the live API client against StubServer for the programme on air and the ones after it,
 * and checks two timeline structures: TimelinedHashMap used on its own, and StepTimelineManager
 * fed with grid steps from the public API client. Both clients are built once in @BeforeClass,
 * after the server starts, and are shared by every test.
 */
package com.talviren.android.cruiserapi.livedata

import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.common.utils.CruiserUtils
import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineException
import com.talviren.android.cruiserapi.livedata.timeline.DepthScopeByStationProvider
import com.talviren.android.cruiserapi.livedata.timeline.StepTimelineManager
import com.talviren.android.cruiserapi.livedata.utils.TimelinedHashMap
import com.talviren.android.cruiserapi.publicapi.CruiserApi
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.live_api.CruiserLiveApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import stubs.webapi.StubServer
import java.util.Date

/**
 * Live metadata and the programme timeline, from the stand-in web service.
 */
class LiveDataTest {

    companion object {
        private lateinit var api: CruiserApi
        private lateinit var liveApi: CruiserLiveApi

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            // The two clients use different base URLs: the public client the v1 one, the live
            // client the default one.
            api = CruiserApi.Builder().setToken("test-token").setBaseUrl(CruiserUtils.DEFAULT_BASE_URL_V1).build()
            liveApi = CruiserLiveApi.Builder().setToken("test-token").setBaseUrl(CruiserUtils.DEFAULT_BASE_URL).build()
        }
    }

    @Test
    fun liveMetadataTellsWhatIsOnAirNow() {
        // Converted to seconds because the step start and end times are compared in seconds.
        val now = System.currentTimeMillis() / 1000
        val live = liveApi.getLiveMetadata("1", "inter_player")!!
        assertTrue(live.now!!.startTime!! <= now && now < live.now!!.endTime!!)
        // The first of the following programmes starts no earlier than the current one ends.
        assertTrue(live.next!!.first().startTime!! >= live.now!!.endTime!!)

        // A rule that is not the station's is answered 404
        try {
            liveApi.getLiveMetadata("1", "info_player")
            fail()
        } catch (e: CruiserDataException) {
            assertTrue(e.message!!.contains("404"))
        }
    }

    @Test
    fun aTimelineChangesBackWhenANestedIntervalEnds() {
        val timeline = TimelinedHashMap<String>(10, null)
        timeline.add(10, 100, "programme")
        timeline.add(20, 30, "flash")
        // At 50 the nested interval from 20 to 30 has ended, so the value falls back to the
        // enclosing one; changeTimes keeps every boundary of both intervals in order.
        assertEquals("programme", timeline.getAtTime(50))
        assertEquals(listOf(10L, 20L, 30L, 100L), timeline.changeTimes.toList())
    }

    @Test
    fun gridStepsFillTheTimelineByStationAndDepth() {
        val nowSec = System.currentTimeMillis() / 1000
        // A window of six hours on each side of now, turned from seconds into milliseconds for
        // Date. STATION is included because the timeline needs each step's station, and SHOW
        // because a later check reads step.show.
        val steps = api.getStepsByStation(
            "1", Date((nowSec - 6 * 3600) * 1000), Date((nowSec + 6 * 3600) * 1000), null, listOf(1),
            null, null, QueryFields.get(), ReqInclude.STATION, ReqInclude.SHOW
        )
        // Gives depth 1 for every station, which is the depth read back by getStepAtTime below.
        val depths = DepthScopeByStationProvider { intArrayOf(1) }
        val timeline = StepTimelineManager(50, depths)
        // addStep returns the station id it filed the step under.
        steps.forEach { assertEquals("1", timeline.addStep(it)) }

        val onAir = timeline.getStepAtTime("1", 1, nowSec)
        assertTrue(onAir.startTime <= nowSec && nowSec < onAir.endTime)
        // The step on air takes its title from its show.
        assertEquals(onAir.show!!.title, onAir.title)

        // The same step twice, or a step without its station, is refused
        try {
            timeline.addStep(steps[0])
            fail()
        } catch (e: CruiserLiveMetaTimelineException) {
            assertTrue(e.message!!.contains("already present"))
        }
        // Nothing is included in this request, so its steps come back without their station.
        val withoutStation = api.getStepsByStation("1", null, null, null, null, 1, 0, QueryFields.get())
        try {
            StepTimelineManager(50, depths).addStep(withoutStation[0])
            fail()
        } catch (e: CruiserLiveMetaTimelineException) {
            assertTrue(e.message!!.contains("station"))
        }
    }
}
