/*
 * Loads an item's metadata into the session, then seeks to the item's start time when the item is
 * AOD.
 */
package com.talviren.player.playback

import com.talviren.player.playback.model.queue.QueueItem

internal class PrepareMediaItemForQueueItem(private val manager: PlayerManager) {
    suspend operator fun invoke(item: QueueItem) {
        manager.loadCurrentMediaMetadataToSession(item)
        // A non-AOD item or a start time of 0 or less skips the seek.
        if (item.mediaType.isAod && item.startTime > 0) {
            manager.logger.d(PlayerManager.TAG, "prepareMediaItem - handleSeekToRequest(${item.startTime})")
            manager.seekToPlayback(item.startTime)
        }
    }
}
