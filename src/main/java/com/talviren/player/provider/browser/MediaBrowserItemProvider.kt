/*
 * A single synchronous lookup: parentId and params may be null, forceRefresh is passed through as
 * given, and the result comes back as a plain list of MediaItem.
 */
package com.talviren.player.provider.browser

import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.talviren.player.provider.search.PlayParams

/**
 * Gives the browse tree's children of a parent id (or the results of a search).
 */
interface MediaBrowserItemProvider {
    fun getChildrenMediaItems(
        parentId: String?,
        forceRefresh: Boolean,
        params: PlayParams?
    ): List<MediaItem>
}
