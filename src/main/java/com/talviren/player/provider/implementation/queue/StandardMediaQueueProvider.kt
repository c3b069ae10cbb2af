package com.talviren.player.provider.implementation.queue

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem

import com.talviren.player.R
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.provider.implementation.queue.implementation.DefaultQueuePlugin
import com.talviren.player.provider.queue.MediaQueueProvider

/**
 * This is the Standard Media queue provider.
 *
 * It provides 2 queue types out of the box;
 * A list queue and empty queue
 *
 * You can override queue types when needed by adding plugins :
 * ```kotlin
 * mediaQueueProvider = StandardMediaQueueProvider(resources).apply {
 *    addPlugin(MyAwesomeQueue())
 * }
 * ```
 *
 * Plugins are resolved by inverse order of addition.
 * */
class StandardMediaQueueProvider(
    private val resources: Resources
) : MediaQueueProvider {

    /**
     * Internal plugin stack.
     * Use [addPlugin] to add custom plugins and define your own queue handling.
     */
    private val plugins: MutableList<QueuePlugin> = mutableListOf(
        DefaultQueuePlugin(resources)
    )

    /**
     * Add a new plugin at the beginning of the plugin stack.
     * Plugins are resolved by inverse order of addition.
     */
    fun addPlugin(plugin: QueuePlugin) {
        // Inserting at index 0 makes the newest plugin win, since getQueue returns the first
        // non-null result.
        plugins.add(0, plugin)
    }

    override fun getQueue(
        parentMediaBrowserId: String,
        items: List<MediaItem>
    ): Queue {
        // The DefaultQueuePlugin stays last in the list and never returns null, so later plugins
        // only act by answering before it.
        for (plugin in plugins) {
            val plugged = plugin.getQueue(parentMediaBrowserId, items)
            if (plugged != null) {
                return plugged
            }
        }
        // Reached only if every plugin returns null, which cannot happen while the default plugin
        // is present.
        return Queue(resources.getString(R.string.queue_empty_title), emptyList(), false)
    }
}
