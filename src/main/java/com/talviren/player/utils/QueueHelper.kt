/*
 * Bounds-checks queue indexes and finds an item's position by queue id or by media browser id. The
 * first match is returned, or the given default when nothing matches; a null media browser id
 * always falls back to the default.
 */
package com.talviren.player.utils

import com.talviren.player.playback.model.queue.QueueItem

object QueueHelper {
    /**
     * Example: a size of 3 allows indexes 0 to 2; a null queue is never valid.
     */
    @JvmStatic
    fun isValidIndex(index: Int, queue: List<*>?): Boolean =
        queue != null && index >= 0 && index < queue.size

    /**
     * Index of the item whose session queue id is queueId, or defaultIndex.
     */
    @JvmStatic
    fun getMusicIndexOnQueue(queue: List<QueueItem>, queueId: Long, defaultIndex: Int): Int =
        queue.indexOfFirst { it.item.queueId == queueId }.takeIf { it >= 0 } ?: defaultIndex

    /**
     * Index of the item whose media browser id is mediaBrowserId, or defaultIndex.
     */
    @JvmStatic
    fun getMusicIndexOnQueue(queue: List<QueueItem>, mediaBrowserId: String?, defaultIndex: Int): Int =
        queue.indexOfFirst { mediaBrowserId != null && it.mediaBrowserId == mediaBrowserId }
            .takeIf { it >= 0 } ?: defaultIndex
}
