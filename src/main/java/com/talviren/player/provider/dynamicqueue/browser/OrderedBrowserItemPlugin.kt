/*
 * Turns browse paths under this plugin's root into media browser entries. A request for the exact
 * root path gets one browsable folder per playlist id from the ordered browser manager. A deeper
 * path under the root is resolved to a playlist id, and the manager's uuid-to-playlist entries are
 * matched in their given order against the supplied provider items to build playable entries. Any
 * other path yields an empty list, and invalidation is passed on to the manager.
 */
package com.talviren.player.provider.dynamicqueue.browser

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.R
import com.talviren.player.provider.dynamicqueue.queue.OrderedBrowserManager
import com.talviren.player.provider.dynamicqueue.utils.PlaylistHelper
import com.talviren.player.provider.implementation.browser.implementation.AbstractBrowserItemPlugin
import com.talviren.player.provider.implementation.model.BrowserItemMapper
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.ResourceHelper

internal class OrderedBrowserItemPlugin(
    private val resources: Resources,
    private val orderedBrowserManager: OrderedBrowserManager,
) : AbstractBrowserItemPlugin(
    resources = resources,
    rootPath = "rfplayer://player.dynamic.queue.rf/",
    titleResId = R.string.browse_dynamic_queue_title,
    subtitleResId = R.string.browse_dynamic_queue_subtitle,
    iconResId = R.drawable.ic_browse_folder,
) {
    /**
     * Every folder entry uses the same folder icon, and the browsable flag tells clients they can
     * request its children.
     */
    private fun buildBrowsableItem(title: String, mediaId: String): MediaBrowserCompat.MediaItem {
        val mediaDescription = MediaDescriptionCompat.Builder()
            .setMediaId(mediaId)
            .setTitle(title)
            .setIconUri(ResourceHelper.getResourceUri(resources, R.drawable.ic_browse_folder))
            .build()
        return MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
    }

    /**
     * Section and persistence data travel in the description extras. Returns null when the mapper
     * throws IllegalArgumentException, so the caller's mapNotNull silently drops that item.
     */
    private fun buildPlayableItem(
        parentMediaBrowserId: String,
        sectionTitle: String?,
        sectionSubtitle: String?,
        isPersisted: Boolean,
        playableItem: PlayableItem,
    ): MediaBrowserCompat.MediaItem? {
        return try {
            val queueItemExtras = Bundle()

            // A null or empty title leaves the key absent from the bundle instead of storing it.
            if (!sectionTitle.isNullOrEmpty()) {
                queueItemExtras.putString("EXTRA_QUEUE_ITEM_SECTION_TITLE_KEY", sectionTitle)
            }

            if (!sectionSubtitle.isNullOrEmpty()) {
                queueItemExtras.putString("EXTRA_QUEUE_ITEM_SECTION_SUBTITLE_KEY", sectionSubtitle)
            }

            // Unlike the section strings, the persistence flag is written for every item.
            queueItemExtras.putBoolean("EXTRA_QUEUE_ITEM_IS_PERSISTED_KEY", isPersisted)

            BrowserItemMapper.getPlayableFrom(
                parentMediaBrowserId,
                playableItem,
                bundle = queueItemExtras,
            )
        } catch (e: IllegalArgumentException) {
            // Abnormal behaviour, don't add this item to the list
            null
        }
    }

    private fun getRootItems(): List<MediaBrowserCompat.MediaItem> {
        val rootItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        // map is used only for its side effect of filling rootItems, and its result is discarded.
        orderedBrowserManager.getPlaylistIds().map {
            rootItems.add(
                buildBrowsableItem(
                    title = PLAYLIST_PATH_PREFIX + it,
                    mediaId = rootPath + "$it/",
                ),
            )
        }
        return rootItems
    }

    private fun getRootItems(
        parentMediaBrowserId: String,
        items: List<ProviderItem>,
    ): List<MediaBrowserCompat.MediaItem> {
        val rootItems = mutableListOf<MediaBrowserCompat.MediaItem>()

        // If no playlist id can be taken from the path, the result stays empty.
        PlaylistHelper.extractPlaylistIdFromParentMediaBrowserId(parentMediaBrowserId)
            ?.let { playlistId ->
                rootItems.addAll(
                    orderedBrowserManager.getUuidsWithAssociatedPlaylist(playlistId).mapNotNull {
                        // Uuids with no matching provider item are skipped. If several provider
                        // items share a uuid, find uses the first one.
                        items
                            .find { provider -> provider.playableItem.uuid == it.uuid }
                            ?.let { providerItem ->
                                buildPlayableItem(
                                    parentMediaBrowserId = parentMediaBrowserId,
                                    sectionTitle = it.playlist.title,
                                    sectionSubtitle = it.playlist.subtitle,
                                    isPersisted = it.playlist.isPersisted,
                                    playableItem = providerItem.playableItem,
                                )
                            }
                    },
                )
            }

        return rootItems
    }

    override fun getMediaItems(
        items: List<ProviderItem>,
        recentItemUuids: List<String>,
        parentMediaBrowserId: String,
        requestId: Boolean,
        playParams: PlayParams?,
    ): List<MediaBrowserCompat.MediaItem> {
        // The exact root comparison must come first, because the root path also satisfies the
        // startsWith check below.
        return if (parentMediaBrowserId == rootPath) {
            getRootItems()
        } else if (parentMediaBrowserId.startsWith(rootPath)) {
            getRootItems(
                parentMediaBrowserId = parentMediaBrowserId,
                items = items,
            )
        } else {
            emptyList()
        }
    }

    /**
     * Suspends until the manager's own invalidation returns.
     */
    internal suspend fun invalidate() {
        orderedBrowserManager.invalidate()
    }

    companion object {
        private val LOG_TAG = OrderedBrowserItemPlugin::class.java.simpleName
        /**
         * Prepended to each playlist id to form the folder title.
         */
        private const val PLAYLIST_PATH_PREFIX = "playlist-"
    }
}
