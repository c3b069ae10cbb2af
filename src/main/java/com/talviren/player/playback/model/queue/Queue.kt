package com.talviren.player.playback.model.queue

/**
 * Represents a playback queue.
 *
 * @property title a title that identifies the queue
 * @property items the items in the queue
 * @property handlesCommands true if the queue handles commands
 */
data class Queue(
    val title: CharSequence,
    val items: List<QueueItem>,
    val handlesCommands: Boolean,
)
