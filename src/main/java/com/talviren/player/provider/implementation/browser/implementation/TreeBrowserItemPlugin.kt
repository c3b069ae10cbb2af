/*
 * Serves a folder tree built from each item's browsingPath under the tree prefix. getMediaItems
 * splits the parent id into a root and a browsing path. Items whose browsingPath equals that path
 * become playables. Items deeper down add one browsable folder per next-level path, deduplicated
 * through a list shared with the sequence. At the "/" level a recents folder is appended when
 * recent ids exist, and at the recents path the recent items are appended in recent order. A split
 * missing either part raises IllegalStateException, which yields an empty list.
 */
package com.talviren.player.provider.implementation.browser.implementation

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
import android.support.v4.media.MediaDescriptionCompat

import com.talviren.player.R
import com.talviren.player.provider.implementation.model.BrowserItemMapper
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.ResourceHelper

import kotlin.sequences.Sequence
import kotlin.sequences.toMutableList
import kotlin.text.Regex

private const val TREE_PATH = "rfplayer://player.tree.rf/"

/**
 * Tree implementation of a browser item.
 *
 * Multiple function candidate in order to handle subbrowser level when a given items' browsingPath is matching
 */
internal class TreeBrowserItemPlugin(
    private val resources: Resources
) : AbstractBrowserItemPlugin(
    resources = resources,
    rootPath = TREE_PATH,
    titleResId = R.string.browse_tree_root_title,
    subtitleResId = R.string.browse_tree_root_subtitle,
    iconResId = R.drawable.ic_browse_folder
) {
    /**
     * Materialises the sequence, which runs the lazy mapping, then appends one browsable recents
     * folder whose id is path followed by PATH_RECENTS.
     */
    private fun addRecentsBrowsableItem(items: Sequence<MediaItem>, path: String): List<MediaItem> {
        // Allow user to go through recent added items
        return items.toMutableList().apply {
            add(
                MediaItem(
                    MediaDescriptionCompat.Builder().apply {
                        setMediaId(path + PATH_RECENTS)
                        setTitle(resources.getString(R.string.browse_tree_recent_title))
                        setIconUri(ResourceHelper.getResourceUri(resources, R.drawable.ic_browse_folder))
                    }.build(),
                    FLAG_BROWSABLE
                )
            )
        }
    }

    /**
     * Sequence results come first. Then, for each recent uuid in order, the first provider item
     * with that uuid is appended. Uuids with no matching item are skipped, so recent ids [b, a]
     * over items [a, b] append b and then a.
     */
    private fun addRecentsPlayableItems(
        items: Sequence<MediaItem>,
        path: String,
        playerItems: List<ProviderItem>,
        recentItemUuids: List<String>
    ): List<MediaItem> {
        // Allow user to go through recent added items
        return items.toMutableList().apply {
            // First, order the items list according to recent played itemsOrder
            recentItemUuids.mapNotNull { itemUuid ->
                playerItems.find { it.playableItem.uuid == itemUuid }
            }
                // Second, create related MediaItems
                .map { playableItem ->
                    try {
                        // Mapped with useBrowsingPath = false and the recents path as parent, so
                        // ids point into the recents folder; items the mapper rejects are left
                        // out.
                        this.add(
                            BrowserItemMapper.getPlayableFrom(
                                path + PATH_RECENTS,
                                playableItem.playableItem,
                                useBrowsingPath = false
                            )
                        )
                    } catch (e: IllegalArgumentException) {
                        // The values returned by map are discarded. The result is built only by
                        // the add calls on the apply receiver, so a rejected item is simply
                        // absent.
                        null
                    }
                }
        }
    }

    /**
     * Folder entry whose id is the full path and whose title is the path's last non-empty segment.
     */
    internal fun getBrowsableItem(path: String): MediaItem {
        return MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(path)
                .setTitle(getBrowsableTitle(path))
                .setIconUri(ResourceHelper.getResourceUri(resources, R.drawable.ic_browse_folder))
                .build(),
            FLAG_BROWSABLE
        )
    }

    private fun getBrowsableTitle(path: String): String {
        val parts = path.split(Regex(PATH_SEPARATOR))
        val iterator = parts.listIterator(parts.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous().isNotEmpty()) {
                return parts.slice(0..iterator.nextIndex()).last()
            }
        }
        // A path made only of separators, such as "/", reaches this line, where last() on an empty
        // list throws NoSuchElementException.
        return listOf<String>().last()
    }

    @Suppress("ReturnCount")
    override fun getMediaItems(
        items: List<ProviderItem>,
        recentItemUuids: List<String>,
        parentMediaBrowserId: String,
        playableOnly: Boolean,
        params: PlayParams?
    ): List<MediaItem> = try {
        // error() throws IllegalStateException, which the catch at the end turns into an empty
        // list.
        BrowserPathUtils.splitBrowsingPath(parentMediaBrowserId).let { parts ->
            val rootPath = parts.getOrNull(0)
                ?: error("Cannot get media items list for parentMediaBrowserId=$parentMediaBrowserId, because was not able to extract rootPath")
            val browsingPath = parts.getOrNull(1)
                ?: error("Cannot get media items list for parentMediaBrowserId=$parentMediaBrowserId, because was not able to extract browsingPath")
            val treeBrowsableItems = mutableListOf<String>()
            // The sequence is lazy: treeBrowsableItems fills only when the branches below consume
            // it, and it must be consumed exactly once for the deduplication to hold.
            items.asSequence()
                .map(ProviderItem::playableItem)
                .mapNotNull { playableItem ->
                    // first deal with direct matches
                    if (playableItem.browsingPath == browsingPath) {
                        // An item the mapper rejects is dropped alone, and the other items are
                        // kept.
                        return@mapNotNull try {
                            BrowserItemMapper.getPlayableFrom(rootPath, playableItem, useBrowsingPath = true)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    // With playableOnly set, only exact matches are returned and no sub-folders
                    // are produced.
                    if (playableOnly) return@mapNotNull null
                    // second deal with fallback option if no direct matches found: lets dive into the tree structure
                    playableItem.browsingPath.takeIf { it.startsWith(browsingPath) }?.let {
                        // An item below the current path contributes the folder one level further
                        // toward its own browsingPath, prefixed with the root.
                        BrowserPathUtils.buildNextLevelBrowsingPath(browsingPath, it).let { intermediatePath ->
                            "$rootPath$intermediatePath".let {
                                when {
                                    // Several items under the same sub-folder build the same id;
                                    // only the first of them adds a folder, so each sub-folder is
                                    // listed once.
                                    treeBrowsableItems.contains(it) -> null
                                    else -> {
                                        treeBrowsableItems.add(it)
                                        getBrowsableItem(it)
                                    }
                                }
                            }
                        }
                    }
                }.run {
                    when {
                        // Allow user to go through recent added items
                        browsingPath == PATH_SEPARATOR && recentItemUuids.isNotEmpty() -> {
                            addRecentsBrowsableItem(this, rootPath)
                        }
                        // At the recents path, exact matches for that path come first, followed by
                        // the recent items in recent order.
                        browsingPath == PATH_RECENTS -> {
                            addRecentsPlayableItems(this, rootPath, items, recentItemUuids)
                        }
                        else -> toList()
                    }
                }
        }
    } catch (e: IllegalStateException) {
        emptyList()
    }

    companion object {
        private val LOG_TAG = TreeBrowserItemPlugin::class.java.simpleName
        private const val PATH_SEPARATOR = "/"
        /**
         * Used both as the browsing path compared against and as the suffix that forms the recents
         * folder id.
         */
        private const val PATH_RECENTS = "/recents/"
    }
}
