package com.talviren.player.provider.implementation.browser

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem
import com.talviren.player.provider.browser.MediaBrowserItemProvider
import com.talviren.player.provider.implementation.browser.implementation.FlatBrowserItemPlugin
import com.talviren.player.provider.implementation.browser.implementation.SearchBrowserItemPlugin
import com.talviren.player.provider.implementation.browser.implementation.TreeBrowserItemPlugin
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.search.PlayParams

/**
 * A standard media browser item provider, provide additional behavior around 3 types of content:
 * * Flat content
 * * Tree content
 * * Search content
 *
 * You can add plugin to the provider to replace or add behavior around these 3 types of content. Available plugin type is [BrowserItemPlugin]
 *
 * @param resources Android app resources
 * @param itemsRepository repository in which all items will be saved
 * @param recentsRepository (optional) repository in which recents items will be saved
 */
class StandardMediaBrowserItemProvider(
    resources: Resources,
    private val itemsRepository: ItemsRepository,
    private val recentsRepository: RecentsRepository? = null,
) : MediaBrowserItemProvider
{
    // The three default plugins always run first, before any added plugin, and each contributes
    // its results.
    private val plugins = mutableListOf<BrowserItemPlugin>(
        FlatBrowserItemPlugin(resources),
        TreeBrowserItemPlugin(resources),
        SearchBrowserItemPlugin(resources)
    )

    /**
     * Add a plugin to the browser item provider
     *
     * @param plugin a plugin to add
     */
    fun addPlugin(plugin: BrowserItemPlugin)
    {
        plugins.add(plugin)
    }

    override fun getChildrenMediaItems(
        parentId: String?,
        forceRefresh: Boolean,
        params: PlayParams?
    ): List<MediaItem>
    {
        // We do nothing if we have nothing to request
        if (parentId == null || parentId.isEmpty() || parentId == "rfplayer://player.empty.rf/") return emptyList()

        // Items and recents are read once and shared by all plugins in this call.
        val browserItems = itemsRepository.getAll()
        val recentsUuids = recentsRepository?.getRecentItemUuids() ?: emptyList()

        val output = mutableListOf<MediaItem>()

        // Iterates over a copy so that a plugin added during the call does not break iteration.
        // Results are appended in plugin order, so a plugin added later cannot replace default
        // output, only add to it.
        plugins.toList()
            .forEach { plugin ->
                output.addAll(
                    plugin.getChildrenMediaItems(
                        browserItems = browserItems,
                        recentsUuids = recentsUuids,
                        parentId = parentId,
                        forceRefresh = forceRefresh,
                        params = params
                    )
                )
            }

        return output
    }
}
