/*
 * Starts or resumes the queue's current item: a paused player already holding it resumes in place;
 * otherwise playQueueItem plays it, loading the provider's default queue first if nothing is
 * current.
 */
package com.talviren.player.playback

import com.talviren.player.playback.device.PlayerException
import com.talviren.player.utils.compareById

internal suspend fun PlayerManager.playCurrentItem(callback: PlayerManager.MediaSessionCallback) {
    var currentQueueItem = queueCacheRepository.getCurrentQueueItem()

    // Resuming needs an item, a paused state and that same item already in the player.
    if (currentQueueItem != null
        && isPaused(player.state)
        && player.currentMediaDescription.compareById(currentQueueItem.mediaDescription)
    ) {
        val playBackPositionInMillis = mediaTimeService
            .liveTimeShiftPositionCache
            .getSavedPausedPositionInMillis(currentQueueItem.mediaId)
        // Saved position 0 resumes with play; any other, say 45000, seeks there via the callback.
        if (playBackPositionInMillis == 0L) {
            player.play()
        } else {
            callback.onSeekTo(playBackPositionInMillis)
        }
    } else {
        if (currentQueueItem == null) {
            queueCacheRepository.setCurrentQueue(mediaProvider.getDefaultPlayingQueue())
            // Re-read after loading, since an empty default queue still leaves this null.
            currentQueueItem = queueCacheRepository.getCurrentQueueItem()
        }
        currentQueueItem?.let {
            playQueueItem(it)
        } ?: run {
            logger.d(PlayerManager.TAG, "currentQueueItem == null - error - player status : ${player.state}")
            if (player.state != 0) {
                onError(
                    PlayerErrorType.MEDIA_NOT_FOUND_ERROR,
                    PlayerException("Could not found and play any item, default queue is empty")
                )
            }
        }
    }
}
