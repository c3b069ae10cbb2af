/*
 * Passes a queue item and target index straight to the media provider.
 */
package com.talviren.player.playback

import android.support.v4.media.MediaDescriptionCompat

internal suspend fun PlayerManager.addQueueItemAtIndex(item: MediaDescriptionCompat, index: Int) {
    mediaProvider.onAddQueueItem(item, index)
}
