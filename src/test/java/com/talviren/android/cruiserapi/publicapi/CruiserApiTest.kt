/*
 * Runs the CruiserApi client against StubServer and checks both what it returns and what it sends.
 * One client is built once for the whole class. An application interceptor records every request
 * URL it sends into a shared list, so a test that checks query parameters reads the last entry
 * right after its own call. The tests cover included relations, paging through next links, search
 * fields, a suspend call that posts a body, filter and sort parameters, gzip answers, and the
 * mapping of failures to CruiserDataException or CruiserNetworkException.
 */
package com.talviren.android.cruiserapi.publicapi

import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.common.exception.CruiserNetworkException
import com.talviren.android.cruiserapi.common.utils.CruiserUtils
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.android.cruiserapi.publicapi.model.request.ReqSort
import com.talviren.android.cruiserapi.publicapi.utils.DiffusionUtils
import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import stubs.webapi.StubServer
import java.util.Date

/**
 * The public API client against the stand-in web service (the JVM needs StubServer's -D flags).
 */
class CruiserApiTest {

    companion object {
        private lateinit var api: CruiserApi
        /**
         * Filled by the interceptor in the order requests are sent and never cleared, so only its
         * last entry belongs to the call just made.
         */
        private val requested = mutableListOf<HttpUrl>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server must be up before any client call; the client below is shared by every
            // test.
            StubServer.start()
            api = CruiserApi.Builder()
                .setToken("test-token")
                .setBaseUrl(CruiserUtils.DEFAULT_BASE_URL_V1)
                .addInterceptor { chain -> requested.add(chain.request().url); chain.proceed(chain.request()) }
                .build()
        }
    }

    @Test
    fun stationShowAndDiffusionsResolveTheirIncludedRelations() {
        val station = api.getStation("1")
        assertEquals("Station Inter", station.title)
        // HD is expected to pick the 128 bitrate stream, whose URL ends with the station id and
        // bitrate.
        val stream = StationStreamUtils.getLiveStreamFromStation(station, StationStreamUtils.AudioQuality.HD)!!
        assertEquals(128, stream.bitrate)
        assertTrue(stream.url.endsWith("/live/1-128.mp3"))

        // Producers and station are filled only because ReqInclude asks for them; without the
        // includes the !! below would throw.
        val show = api.getShow("show-science", null, QueryFields.get(), ReqInclude.PRODUCER, ReqInclude.STATION)
        assertEquals(listOf("Inès Roche"), show.producers!!.map { it.name })
        assertEquals("Station Inter", show.station!!.title)

        val diffusions = api.getDiffusionsByShowSorted(
            "show-science", 5, 0, ReqSort.START_TIME_DESC, true, QueryFields.get(),
            ReqInclude.MANIFESTATION, ReqInclude.SHOW
        )
        // Guards the loop below, which would pass with nothing checked on an empty list.
        assertTrue(diffusions.isNotEmpty())
        for (diffusion in diffusions) {
            assertEquals("La tête dans les étoiles", diffusion.show!!.title)
            assertNotNull(DiffusionUtils.getStreamableManifestation(diffusion.manifestations))
        }
        // Sorted newest first
        assertEquals(diffusions.map { it.startTime }.sortedByDescending { it }, diffusions.map { it.startTime })
    }

    @Test
    fun pagesAreFollowedThroughTheirLinks() {
        // Limit 2 from offset 0; the first page's linksNext is fed back to fetch the second page.
        val first = api.getActualitiesByStation("1", 2, 0L, emptyList(), ReqSort.CREATED_TIME_DESC)
        assertEquals(2, first.size)
        val second = api.getActualitiesByLink(first.linksNext!!)
        assertEquals(2, second.size)
        val firstIds = first.map { idOf(it) }
        // No id repeats across the pages, so following the link moved forward rather than
        // refetching the first page.
        assertTrue(second.none { idOf(it) in firstIds })
        assertNotNull(second.linksPrev)
    }

    @Test
    fun aResultListCopiesIntoANewArray() {
        val page = api.getActualitiesByStation("1", 2, 0L, emptyList(), ReqSort.CREATED_TIME_DESC)
        // The typed array keeps the list's order, compared id by id.
        assertEquals(page.map { idOf(it) }, page.toTypedArray().map { idOf(it) })
    }

    /**
     * A page mixes Diffusion and Article items; any other Actuality subtype would fail the cast.
     */
    private fun idOf(actuality: Actuality) = (actuality as? Diffusion)?.id ?: (actuality as Article).id

    @Test
    fun searchGivesResultItemsWithTheirShowOrDiffusion() {
        // Restricts ResultItem to two fields; the last assertion checks they are sent comma-joined
        // in fields[resultItems].
        val fields = QueryFields.get().add(ResultItem::class.java, "id", "model")
        val results = api.search("1", "planètes", 0, fields, ReqInclude.SHOW, ReqInclude.DIFFUSION)
        assertTrue(results.any { it.diffusion?.title == "Mercure, la brûlée" })
        assertTrue(results.any { it.show?.title == "Les planètes, une série" })
        assertEquals("id,model", requested.last().queryParameter("fields[resultItems]"))
    }

    @Test
    fun latestDiffusionsArePostedAsARequestBody() = runBlocking {
        val latest = api.getLatestDiffusionsByShowsSuspend(
            listOf("show-science", "show-midi"), 0, 10, Date(0), QueryFields.get(), ReqInclude.SHOW, ReqInclude.MANIFESTATION
        )
        // Both requested shows appear, each diffusion carrying its included show.
        assertEquals(setOf("show-science", "show-midi"), latest.map { it.show!!.id }.toSet())
        assertTrue(latest.all { !it.manifestations.isNullOrEmpty() })
    }

    @Test
    fun operatorFiltersAndSortAreSentInTheQuery() {
        api.getArticlesByLocale(0, ReqSort.CREATED_TIME_DESC, listOf("1", "2"))
        val url = requested.last()
        // The station list becomes one comma-joined filter[or][station] value, and the descending
        // sort is sent with a leading minus.
        assertEquals("1,2", url.queryParameter("filter[or][station]"))
        assertEquals("-createdTime", url.queryParameter("sort"))
        assertEquals("/v1/bleu/articles", url.encodedPath)
    }

    @Test
    fun aCompressedAnswerIsReadWhenAcceptEncodingIsSent() {
        val compressed = CruiserApi.Builder()
            .setToken("test-token")
            .setBaseUrl(CruiserUtils.DEFAULT_BASE_URL_V1)
            .setAcceptEncodingEnable(true)
            // The server compresses its answer as the request allows
            .addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // A missing header gives null, which != true treats like a header without gzip, so
                // the answer passes through unchanged.
                if (chain.request().header("Accept-Encoding")?.contains("gzip") != true) {
                    return@addNetworkInterceptor response
                }
                val zipped = Buffer()
                // Drains the plain body once into a gzip-compressed buffer; use closes the sink,
                // which writes the gzip trailer.
                GzipSink(zipped).buffer().use { it.writeAll(response.body!!.source()) }
                // Content-Length described the uncompressed body, so it is dropped; the new body
                // reports the zipped buffer's size instead.
                response.newBuilder().header("Content-Encoding", "gzip").removeHeader("Content-Length")
                    .body(zipped.asResponseBody(response.body!!.contentType(), zipped.size)).build()
            }
            .build()

        // Reading the title proves the client undid the gzip encoding.
        assertEquals("Station Inter", compressed.getStation("1").title)
    }

    @Test
    fun errorsAreMappedToCruiserExceptions() {
        try {
            api.getDiffusion("no-such-diffusion", null)
            fail()
        } catch (e: CruiserDataException) {
            // A 404 answer is a data error carrying the HTTP code, not a network error.
            assertEquals(404, e.code)
            assertFalse(e.isNetworkError)
        }

        // No HTTP answer is expected from this base URL, so the call must fail as a
        // CruiserNetworkException.
        val unreachable = CruiserApi.Builder().setToken("t").setBaseUrl("https://api.broadcaster.example:9/v1/").build()
        try {
            unreachable.getAllStations()
            fail()
        } catch (e: CruiserNetworkException) {
            assertTrue(e.isNetworkError)
        }

        // An empty station list is refused before any request, in two different ways
        try {
            // This call turns the empty list into a CruiserNetworkException flagged as a network
            // error.
            api.getStepsNowPastAndFuture(null, emptyList(), QueryFields.get())
            fail()
        } catch (e: CruiserNetworkException) {
            assertTrue(e.isNetworkError)
        }
        try {
            // This call throws IllegalArgumentException instead, with a message naming stationIds.
            api.getStepsLive(emptyList())
            fail()
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("stationIds"))
        }
    }
}
