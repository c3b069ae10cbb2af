package com.talviren.player.provider.implementation.browser.implementation

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem

import com.talviren.player.R
import com.talviren.player.provider.implementation.model.BrowserItemMapper
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.search.PlayParams

private const val FLAT_PATH = "rfplayer://player.flat.rf/"

/**
 * Simple implementation of a flat browser item.
 *
 * Just maps each item of the list to a playable MediaBrowser object.
 * All items sit at the root of the browser hierarchy.
 */
internal class FlatBrowserItemPlugin(resources: Resources) : AbstractBrowserItemPlugin(
    resources = resources,
    rootPath = FLAT_PATH,
    titleResId = R.string.browse_flat_root_title,
    subtitleResId = R.string.browse_flat_root_subtitle,
    iconResId = R.drawable.ic_browse_folder
) {

    /**
     * Every item is mapped under the flat root regardless of parentMediaBrowserId, so there is
     * only one level below the root entry.
     */
    override fun getMediaItems(
        items: List<ProviderItem>,
        recentItemUuids: List<String>,
        parentMediaBrowserId: String,
        playableOnly: Boolean,
        params: PlayParams?
    ): List<MediaItem> {
        return items.mapNotNull { providerItem ->
            try {
                BrowserItemMapper.getPlayableFrom(rootPath, providerItem.playableItem)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
