/*
 * Sends hits through KirbyTracker under Robolectric and reads back the query strings that
 * StubServer recorded. The first live play is sent before isEnabled is set, and the test expects
 * only two new hits: the play sent once the tracker is enabled, and the click. hitsAfter waits for
 * hits to arrive, since they are not on the server when the send calls return.
 */
package com.talviren.android.kirbytracker

import androidx.test.core.app.ApplicationProvider
import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.ElementId
import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyEnvironment
import com.talviren.android.kirbytracker.model.KirbySource
import com.talviren.android.kirbytracker.model.KirbyTrackableClickItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.webapi.StubServer

/**
 * The tracker's hits reach its endpoint (the stand-in web service keeps their queries).
 */
@RunWith(RobolectricTestRunner::class)
class KirbyTrackerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Polls every 50 ms for up to 10 seconds until count hits past before have arrived, then
     * returns only those; if the deadline passes it returns fewer, and the size check in the
     * caller fails.
     */
    private fun hitsAfter(before: Int, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (StubServer.start().trackerHits().size < before + count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        val hits = StubServer.start().trackerHits()
        return hits.subList(before, hits.size)
    }

    /**
     * Uses the last enum value, whatever it is; the play hit must echo it back as source.
     */
    private val source = KirbySource.values().last()

    private fun tracker() = KirbyTracker(ApplicationProvider.getApplicationContext(), source, KirbyEnvironment.PROD, false)

    @Test
    fun livePlayAndClickHitsAreSentOnlyWhenEnabled() {
        val tracker = tracker()
        val live = KirbyTrackableLiveItem(
            versionName = "5.0", versionCode = 50, diffusionId = "diff-1", showId = "show-matin", stationId = 1,
            eventType = EventType.PLAY, contentType = ContentType.AUDIO, mediaLabel = "Le grand matin",
            channelName = "Station Inter", showName = "Le grand matin", diffusionName = null, businessRef = "BR-MATIN"
        )
        // Hits from earlier tests stay on the server, so only those after this count are read.
        val before = StubServer.start().trackerHits().size
        tracker.sendLivePlay(live)
        tracker.isEnabled = true
        tracker.sendLivePlay(live)
        tracker.sendElementClick(
            KirbyTrackableClickItem(path = "/emissions/le grand matin", matrixPosition = 2, elementId = ElementId.INTER_RECO)
        )

        // The play is expected before the click, in the order they were sent.
        val hits = hitsAfter(before, 2)
        assertEquals(2, hits.size)
        val play = hits[0]
        assertTrue(play, play.contains("type_evenement=media_play"))
        assertTrue(play, play.contains("format_contenu=live"))
        assertTrue(play, play.contains("id_chaine=1"))
        assertTrue(play, play.contains("source=$source"))
        assertTrue(play, play.contains("br_emission=BR-MATIN"))
        val click = hits[1]
        assertTrue(click, click.contains("type_evenement=element_click"))
        // The path is form-encoded once by the tracker and sent as is
        assertTrue(click, click.contains("path=%2Femissions%2Fle+grand+matin"))
        // The element id is sent in lower case.
        assertTrue(click, click.contains("matrix_element_id=inter_reco"))
    }
}
