/*
 * Suspend callable that sends the held queue item's media description to the manager's listener
 * through onPlaybackStart.
 */
package com.talviren.player.playback

import com.talviren.player.playback.model.queue.QueueItem

import kotlinx.coroutines.CoroutineScope

internal class PlayQueueItemStartLambda(
    private val manager: PlayerManager,
    private val queueItem: QueueItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(manager) {
            playerManagerListener.onPlaybackStart(queueItem.mediaDescription)
        }
    }
}
