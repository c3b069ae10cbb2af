/*
 * Contract for listing MediaItems under a parent id, given provider items, recent uuids, a refresh
 * flag and optional play parameters.
 */
package com.talviren.player.provider.implementation.browser

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.search.PlayParams

/**
 * A plugin of [StandardMediaBrowserItemProvider]: the children it gives for a parent id.
 */
interface BrowserItemPlugin {
    /**
     * Both lists are inputs only, and params may be null.
     */
    fun getChildrenMediaItems(
        browserItems: List<ProviderItem>,
        recentsUuids: List<String>,
        parentId: String,
        forceRefresh: Boolean,
        params: PlayParams?
    ): List<MediaItem>
}
