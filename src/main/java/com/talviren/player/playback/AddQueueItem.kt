/*
 * Passes a new queue item straight to the media provider.
 */
package com.talviren.player.playback

import android.support.v4.media.MediaDescriptionCompat

internal suspend fun PlayerManager.addQueueItem(item: MediaDescriptionCompat) {
    mediaProvider.onAddQueueItem(item)
}
