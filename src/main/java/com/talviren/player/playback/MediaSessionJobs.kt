/*
 * Most jobs forward to a single PlayerManager call. The query, prepare-from-media-id and skip jobs
 * go through doIfCurrentQueueItemNotNull: they act on the manager's current queue item, or report
 * the given error type and message when there is none. The two CoroutineScope extensions pass the
 * launching scope to a job object's invoke.
 */
package com.talviren.player.playback

import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.playback.model.options.PlayerMediaOptions
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutine bodies that PlayerManager launches for the media session commands, the media
 * provider updates and the playback start; each hands on to the PlayerManager extension or the
 * job class that does the work.
 */

internal suspend fun playFromQueryJob(manager: PlayerManager, queue: Queue) {
    // The queue appears only in the error message; the item played is whatever the manager holds
    // as current.
    manager.doIfCurrentQueueItemNotNull(
        PlayerErrorType.MEDIA_NOT_FOUND_ERROR,
        "Could not find and play media for queue:$queue"
    ) { manager.playQueueItem(it) }
}

internal suspend fun CoroutineScope.prepareMediaItemJob(manager: PlayerManager, queue: Queue) {
    PrepareMediaItemForQueue(manager, queue).invoke(this)
}

internal suspend fun addQueueItemJob(manager: PlayerManager, item: MediaDescriptionCompat) {
    manager.addQueueItem(item)
}

internal suspend fun addQueueItemAtJob(manager: PlayerManager, item: MediaDescriptionCompat, index: Int) {
    manager.addQueueItemAtIndex(item, index)
}

internal suspend fun customActionJob(action: String?, manager: PlayerManager, extras: Bundle?) {
    manager.handleCustomAction(action, extras)
}

internal suspend fun pauseJob(manager: PlayerManager) {
    manager.pause()
}

internal suspend fun playJob(manager: PlayerManager, callback: PlayerManager.MediaSessionCallback) {
    manager.playCurrentItem(callback)
}

internal suspend fun playFromMediaIdJob(manager: PlayerManager, mediaBrowserId: String?, extras: Bundle?) {
    // orEmpty turns a null id into an empty string, so playFromMediaId always receives a non-null
    // id.
    manager.playFromMediaId(mediaBrowserId.orEmpty(), extras)
}

/**
 * Makes the item of mediaBrowserId current, with its metadata in the session, without playing it.
 * The extras' options (a start position) are stored as playFromMediaId stores them, so the play
 * that follows applies them.
 */
internal suspend fun prepareFromMediaIdJob(manager: PlayerManager, mediaBrowserId: String?, extras: Bundle?) {
    // Must run first, because the check below reads the current item that this call selects.
    manager.setQueueFromMediaBrowserId(mediaBrowserId)
    manager.currentPlayerMediaOptions = PlayerMediaOptions.from(mediaBrowserId, extras)
    manager.doIfCurrentQueueItemNotNull(
        PlayerErrorType.MEDIA_NOT_FOUND_ERROR,
        "Could not found and prepare media with mediaBrowserId:$mediaBrowserId"
    ) { PrepareMediaItemForQueueItem(manager).invoke(it) }
}

internal suspend fun removeQueueItemJob(manager: PlayerManager, item: MediaDescriptionCompat) {
    // Removal goes straight to the media provider, not through a PlayerManager call.
    manager.mediaProvider.onRemoveQueueItem(item)
}

internal suspend fun seekToJob(manager: PlayerManager, positionMillis: Long) {
    manager.seekToPlayback(positionMillis)
}

/**
 * The queue index was already moved to the item by the session callback; this plays it.
 */
internal suspend fun skipToQueueItemJob(manager: PlayerManager, id: Long) {
    // Plays the current item without looking up id, which is used only in the message. With no
    // current item, the error reported is CANNOT_SKIP_ERROR.
    manager.doIfCurrentQueueItemNotNull(
        PlayerErrorType.CANNOT_SKIP_ERROR,
        "Could not find the queue item with id:$id"
    ) { manager.playQueueItem(it) }
}

internal suspend fun stopJob(manager: PlayerManager) {
    manager.stopPlayback(false)
}

internal suspend fun mediaProviderUpdate(manager: PlayerManager, success: Boolean, mediaBrowserId: String?) {
    manager.onRfMediaPersisted(success, mediaBrowserId)
}

internal suspend fun CoroutineScope.playQueueItemOnIo(manager: PlayerManager, queueItem: QueueItem) {
    PlayQueueItemStartLambda(manager, queueItem).invoke(this)
}
