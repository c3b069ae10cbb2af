/*
 * Contract for building a playback queue from a parent browser id and the MediaItems passed with
 * it.
 */
package com.talviren.player.provider.implementation.queue

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.talviren.player.playback.model.queue.Queue

/**
 * A plugin of [StandardMediaQueueProvider]: the queue built from a parent's children, or null to
 * let the next plugin answer.
 */
interface QueuePlugin {
    fun getQueue(parentMediaBrowserId: String, items: List<MediaItem>): Queue?
}
