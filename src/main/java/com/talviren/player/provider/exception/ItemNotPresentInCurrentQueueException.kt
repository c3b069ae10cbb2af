package com.talviren.player.provider.exception

import com.talviren.player.playback.model.queue.Queue

/**
 * Exception throw when we want to play directly a MediaUUID that is not in the current playing queue.
 *
 * @param message detailled error message
 * @param recoveryQueue [Queue] to play instead
 */
internal class ItemNotPresentInCurrentQueueException(
    message: String,
    val recoveryQueue: Queue? = null
) : Exception(message)
