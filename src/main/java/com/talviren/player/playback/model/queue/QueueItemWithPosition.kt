package com.talviren.player.playback.model.queue

/**
 * Represents a queue item with position metadata.
 *
 * @property item the item itself
 * @property index the index of the item in the queue
 * @property isFirstInQueue true if the item is the first in the queue
 * @property isLastInQueue true if the item is the last in the queue
 */
data class QueueItemWithPosition(
    val item: QueueItem,
    val index: Int,
    val isFirstInQueue: Boolean,
    val isLastInQueue: Boolean,
)
