/*
 * A listener with one callback that receives the whole replacement Queue, not a list of changes.
 */
package com.talviren.player.playback.data

import com.talviren.player.playback.model.queue.Queue

/**
 * Told each time the cached queue is replaced.
 */
interface QueueCacheRepositoryListener {
    fun onQueueUpdated(newQueue: Queue)
}
