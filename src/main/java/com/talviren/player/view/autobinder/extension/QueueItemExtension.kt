/*
 * Checks whether a queue item is the session's active item and, if so, whether playback is playing
 * or buffering, or is paused. Both checks return false when the state is null or the item's queue
 * id differs from the active one.
 */
package com.talviren.player.view.autobinder.extension

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

internal fun MediaSessionCompat.QueueItem.isPlayingOrBuffering(
    playbackState: PlaybackStateCompat?
): Boolean {
    if (playbackState == null || queueId != playbackState.activeQueueItemId) {
        return false
    }

    return when (playbackState.state) {
        PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING -> true
        else -> false
    }
}

internal fun MediaSessionCompat.QueueItem.isPaused(playbackState: PlaybackStateCompat?): Boolean {
    if (playbackState == null || queueId != playbackState.activeQueueItemId) {
        return false
    }

    return when (playbackState.state) {
        PlaybackStateCompat.STATE_PAUSED -> true
        else -> false
    }
}
