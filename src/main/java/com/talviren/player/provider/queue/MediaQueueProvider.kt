/*
 * Implementations receive the parent id together with its already listed child items and turn them
 * into one Queue.
 */
package com.talviren.player.provider.queue

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.talviren.player.playback.model.queue.Queue

/**
 * Builds the playing queue from the children of a parent id.
 */
interface MediaQueueProvider {
    fun getQueue(parentMediaBrowserId: String, items: List<MediaItem>): Queue
}
