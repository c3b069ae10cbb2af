/*
 * Narrows the default queue plugin so it only claims browser ids under one fixed prefix, keeping
 * all other inherited behavior and the default title.
 */
package com.talviren.player.provider.dynamicqueue.queue

import android.content.res.Resources
import com.talviren.player.provider.R
import com.talviren.player.provider.implementation.queue.implementation.DefaultQueuePlugin

internal open class DynamicQueuePlugin(
    resources: Resources,
    title: CharSequence = resources.getString(R.string.player_provider_queue_title)
) : DefaultQueuePlugin(resources, title) {

    /**
     * Final, so subclasses cannot widen this match.
     */
    final override fun handlesCommands(parentMediaBrowserId: String): Boolean {
        return parentMediaBrowserId.startsWith("rfplayer://player.dynamic.queue.rf/")
    }
}
