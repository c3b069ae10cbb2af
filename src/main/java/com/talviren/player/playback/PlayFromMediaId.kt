/*
 * Plays media picked by browser id: sets player state, loads the matching queue, stores options
 * from the id and extras, then plays the current item or reports media not found.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.options.PlayerMediaOptions

internal suspend fun PlayerManager.playFromMediaId(mediaBrowserId: String, extras: Bundle?) {
    player.state = 1
    if (isCurrentItemInQueueAod()) {
        updatePlaybackState(1)
    }
    setQueueFromMediaBrowserId(mediaBrowserId)
    currentPlayerMediaOptions = PlayerMediaOptions.from(mediaBrowserId, extras)
    doIfCurrentQueueItemNotNull(
        PlayerErrorType.MEDIA_NOT_FOUND_ERROR,
        "Could not found and play media with mediaBrowserId:$mediaBrowserId"
    ) { playQueueItem(it) }
}
