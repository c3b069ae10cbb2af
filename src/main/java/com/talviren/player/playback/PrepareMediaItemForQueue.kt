/*
 * Resets the manager for a new queue and prepares its current item: playback is stopped, the
 * player is marked connecting, cached AOD positions are cleared, and the queue is stored.
 */
package com.talviren.player.playback

import com.talviren.player.playback.model.queue.Queue

import kotlinx.coroutines.CoroutineScope

internal class PrepareMediaItemForQueue(private val manager: PlayerManager, private val queue: Queue) {
    suspend operator fun invoke(scope: CoroutineScope) = with(manager) {
        stopPlayback(false)
        player.setStateAsConnecting()
        mediaTimeService.aodPositionCache.clearAodKnownPositions()
        queueCacheRepository.setCurrentQueue(queue)
        val itemAction = PrepareMediaItemForQueueItem(this)
        // The queue is stored before this step so that the current-item lookup reads the new
        // queue.
        doIfCurrentQueueItemNotNull(PlayerErrorType.MEDIA_NOT_FOUND_ERROR, "Could not find and prepare media for queue:$queue") {
            itemAction.invoke(it)
        }
    }
}
