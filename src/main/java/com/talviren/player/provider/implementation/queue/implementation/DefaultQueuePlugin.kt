/*
 * Builds a queue that lists every given item in its original order. getQueue takes the title from
 * overrideTitle when it is set, otherwise from a resource formatted with the item count. It
 * numbers each item and asks the overridable handlesCommands, which returns false by default,
 * whether the queue handles commands.
 */
package com.talviren.player.provider.implementation.queue.implementation

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaSessionCompat

import com.talviren.player.R
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.provider.implementation.queue.QueuePlugin

/**
 * The default queue plugin: lists all the given items.
 */
internal open class DefaultQueuePlugin(
    private val resources: Resources,
    private val overrideTitle: CharSequence? = null
) : QueuePlugin {

    /**
     * The count reaches the resource as a string, so 3 items pass "3".
     */
    private fun getTitle(count: Int): CharSequence =
        overrideTitle
            ?: resources.getString(R.string.queue_default_title, "$count")

    /**
     * Queue ids start at 1, so the item at index 2 gets id 3.
     */
    private fun mapItems(items: Iterable<MediaItem>): List<QueueItem> =
        items.mapIndexed { index, item ->
            QueueItem(
                MediaSessionCompat.QueueItem(
                    item.description,
                    index + 1L
                )
            )
        }

    /**
     * This never returns null, and an empty list gives an empty queue whose count is 0.
     */
    override fun getQueue(
        parentMediaBrowserId: String,
        items: List<MediaItem>
    ): Queue? = Queue(
        title = getTitle(items.size),
        items = mapItems(items),
        handlesCommands = handlesCommands(parentMediaBrowserId)
    )

    /**
     * Overridable: whether the queue handles command actions.
     */
    open fun handlesCommands(
        parentMediaBrowserId: String
    ): Boolean = false

}
