/*
 * Exercises QueueCacheRepository directly, with logging off and a listener that only counts queue
 * updates. queue() builds a Queue whose items carry browse-tree media ids under one root and
 * session queue ids starting at 1. Each test sets a queue first, because skipping and the
 * current-item lookups read from it.
 */
package com.talviren.player.playback.data

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Queue navigation: next and previous wrap around, unknown ids fall back, an empty queue holds. */
@RunWith(RobolectricTestRunner::class)
class QueueCacheRepositoryTest {
    /**
     * Counts onQueueUpdated calls. JUnit 4 creates a new instance for each test method, so the
     * count starts at zero in every test.
     */
    private var updates = 0
    private val repository = QueueCacheRepository(
        Logger(enable = false, saveOnDiscEnable = false),
        object : QueueCacheRepositoryListener {
            override fun onQueueUpdated(newQueue: Queue) {
                updates++
            }
        }
    )

    /**
     * index + 1L makes queue ids 1-based: for a and b they are 1 and 2, which
     * setCurrentItemFromQueueId(2L) below relies on.
     */
    private fun queue(vararg ids: String) = Queue(
        "File",
        ids.mapIndexed { index, id ->
            QueueItem(
                MediaSessionCompat.QueueItem(
                    MediaDescriptionCompat.Builder().setMediaId("rfplayer://player.tree.rf/$id").build(),
                    index + 1L
                )
            )
        },
        false
    )

    @Test
    fun nextAndPreviousWrapAroundTheQueue() {
        // The queue starts on the last item, c. One step forward wraps to a, which is then first
        // in the queue, and one step back from a wraps to c.
        repository.setCurrentQueue(queue("a", "b", "c"), "rfplayer://player.tree.rf/c")
        assertEquals(1, updates)
        assertTrue(repository.currentQueueItemWithPosition!!.isLastInQueue)

        assertTrue(repository.skipQueuePosition(1))
        assertEquals("rfplayer://player.tree.rf/a", repository.currentQueueItem!!.mediaBrowserId)
        assertTrue(repository.currentQueueItemWithPosition!!.isFirstInQueue)

        assertTrue(repository.skipQueuePosition(-1))
        assertEquals("rfplayer://player.tree.rf/c", repository.currentQueueItem!!.mediaBrowserId)
    }

    @Test
    fun unknownIdsSelectTheFirstItemAndQueueIdsSelectTheirItem() {
        // A media id that is not in the queue selects the first item rather than leaving the
        // repository with no current item.
        repository.setCurrentQueue(queue("a", "b"), "rfplayer://player.tree.rf/unknown")
        assertEquals("rfplayer://player.tree.rf/a", repository.currentQueueItem!!.mediaBrowserId)

        repository.setCurrentItemFromQueueId(2L)
        assertEquals("rfplayer://player.tree.rf/b", repository.currentQueueItem!!.mediaBrowserId)
    }

    @Test
    fun anEmptyQueueCannotBeSkipped() {
        // With an empty queue, skipping reports false and there is still no current item.
        repository.setCurrentQueue(queue())
        assertFalse(repository.skipQueuePosition(1))
        assertNull(repository.currentQueueItem)
    }
}
