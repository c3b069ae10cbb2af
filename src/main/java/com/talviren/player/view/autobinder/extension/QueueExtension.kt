/*
 * Gives the active item's queue position, or -1 if the queue is null or nothing matches.
 */
package com.talviren.player.view.autobinder.extension

import android.support.v4.media.session.MediaControllerCompat

internal fun MediaControllerCompat.getIndexOfActiveQueueItem(): Int =
    queue?.indexOfFirst { item -> item.queueId == playbackState?.activeQueueItemId } ?: -1
