/*
 * Exercises DynamicQueueMediaProvider against its database, and PlayableSourceConverter on its
 * own. episode() builds an on-demand item with extras, so a round trip covers both the source
 * fields and the bundle values. Provider results arrive through callbacks, which the tests capture
 * into local variables and assert on after the call. Database work runs under runBlocking on
 * Dispatchers.IO, and the @After hook empties the queue so no test sees another's items.
 */
package com.talviren.player.provider.dynamicqueue

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.player.provider.persistent.repository.datastore.converter.PlayableSourceConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dynamic queue's store: an episode added to the persisted queue is kept in the database
 * (its source and extras through the converters) and is not added twice; stored sources come back
 * of their kind.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicQueueMediaProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds a new object. Because the second ep1 is still refused below, duplicates are
     * detected by content, not by object identity.
     */
    private fun episode(mediaId: String) = PlayableItem.Builder()
        .setMediaId(mediaId)
        .setTitle("Épisode $mediaId")
        .setSource(PlayableSource.Builder().aod("https://media.example/$mediaId.mp3", 1800, 120, null))
        .setExtras(Bundle().apply {
            putString("show", "Le magazine du matin")
            putLong("diffusion", 42L)
        })
        .build()

    /** The persisted queue's database is one per process: the queue is emptied for the tests after this one. */
    @After
    fun clearQueue() = runBlocking(Dispatchers.IO) { DynamicQueueMediaProvider(context).clear(null) }

    @Test
    fun anEpisodeAddedToThePersistedQueueIsStoredOnce() = runBlocking(Dispatchers.IO) {
        val provider = DynamicQueueMediaProvider(context)
        val item = episode("ep1")
        var added: Pair<Boolean, String?>? = null
        // The callback receives whether the item was added and its media id in the dynamic queue's
        // tree. The asserts assume the callback has run before the call returns.
        provider.addItemInPersistedQueue(item) { loaded, mediaId -> added = loaded to mediaId }
        assertEquals(true, added?.first)
        assertTrue(added!!.second!!.startsWith("rfplayer://player.dynamic.queue.rf/"))

        // The stored copy is read back by the item's uuid, not by its media id.
        val stored = provider.getItemByUuid(item.uuid)!!
        assertEquals("https://media.example/ep1.mp3", stored.source.path)
        assertEquals(1800L, stored.source.durationSec)
        assertEquals(120L, stored.source.startTimeSec)
        assertEquals("Le magazine du matin", stored.extras!!.getString("show"))
        assertEquals(42L, stored.extras!!.getLong("diffusion"))

        // A second ep1, a fresh object with the same content, must report false.
        var again: Boolean? = null
        provider.addItemInPersistedQueue(episode("ep1")) { loaded, _ -> again = loaded }
        assertEquals(false, again)
    }

    @Test
    fun aPurgedVolatilePlaylistLeavesTheBrowseTree() = runBlocking(Dispatchers.IO) {
        val provider = DynamicQueueMediaProvider(context)
        var firstFolder: String? = null
        // Three volatile lists are added and the folder id of the first is kept. After the third
        // list, that folder must no longer be among the root's children.
        provider.addItemsInVolatileQueue("Liste 1", listOf(episode("v1"))) { _, mediaId -> firstFolder = mediaId }
        provider.addItemsInVolatileQueue("Liste 2", listOf(episode("v2"))) { _, _ -> }
        provider.addItemsInVolatileQueue("Liste 3", listOf(episode("v3"))) { _, _ -> }

        val folders = provider.onLoadChildren("rfplayer://player.dynamic.queue.rf/", null).map { it.mediaId }
        assertFalse(folders.toString(), firstFolder!! in folders)
    }

    @Test
    fun storedSourcesComeBackOfTheirKind() {
        // The arguments are the stream path, the timeshift URL, 0, the maximum seek time in
        // milliseconds and an ad station id; the reads below check all of them except the 0.
        val live = PlayableSource.Builder().liveTimeshiftable(
            "https://live.example/station.mp3", "https://live.example/station.m3u8", 0, 3_600_000, "st1"
        )
        // Serializing then parsing must keep the subtype, otherwise this cast throws a
        // ClassCastException.
        val back = PlayableSourceConverter.parsePlayableSource(PlayableSourceConverter.serializePlayableSource(live))
            as PlayableSource.LiveTimeshiftableMediaSource
        assertEquals("https://live.example/station.mp3", back.path)
        assertEquals("https://live.example/station.m3u8", back.timeshiftableUrl)
        assertEquals(3_600_000L, back.maxSeekableTimeInMillis)
        assertEquals("st1", back.adStationId)

        // A type name the converter does not know parses to null instead of throwing, and a null
        // source serializes to null.
        assertNull(PlayableSourceConverter.parsePlayableSource("""{"type":"Podcast","path":"https://media.example/a.mp3"}"""))
        assertNull(PlayableSourceConverter.serializePlayableSource(null))
    }
}
