/*
 * Lists playable items for a search request under the search prefix. searchPlayableItems accepts
 * only FromSearch params. It picks the query field that fits the search focus and keeps items
 * whose combined text contains it, ignoring case. It falls back to all items when there is no
 * query or nothing matches. FromUri, null or other params give an empty list. getMediaItems maps
 * the result to media items on an IO dispatcher and returns an empty list if any step throws.
 */
package com.talviren.player.provider.implementation.browser.implementation

import android.content.res.Resources

import com.talviren.player.R
import com.talviren.player.provider.implementation.model.BrowserItemMapper
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.provider.search.PlayParams.FromSearch
import com.talviren.player.provider.search.PlayParams.FromUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

private const val SEARCH_ROOT_PATH = "rfplayer://player.search.rf/"

/**
 * Custom implementation of a search browser item.
 *
 * All matching items sit at the root of the browser hierarchy.
 */
internal class SearchBrowserItemPlugin(resources: Resources) : AbstractBrowserItemPlugin(
    resources = resources,
    rootPath = SEARCH_ROOT_PATH,
    titleResId = R.string.browse_search_root_title,
    subtitleResId = R.string.browse_search_root_subtitle,
    iconResId = R.drawable.ic_browse_folder
) {
    private fun match(
        playableItem: PlayableItem,
        query: String
    ): Boolean {
        // The three fields are joined without separators, so a query can match across a boundary:
        // a title "Jazz" and a subtitle "Radio" together match "zzra".
        return "${playableItem.title}${playableItem.subtitle}${playableItem.description}".contains(query, true)
    }

    /**
     * The flags are checked in order, so the first true one picks the field. With no flag set the
     * result is null, which the caller treats as no filter.
     */
    private fun FromSearch.toQuery(): String? = when {
        isUnstructured -> query
        isRadioFocus -> radioChannel
        isAlbumFocus -> album
        isArtistFocus -> artist
        isGenreFocus -> genre
        isSongFocus -> song
        else -> null
    }

    private fun searchPlayableItems(
        items: List<ProviderItem>,
        params: PlayParams?,
    ): Iterable<PlayableItem> = when {
        items.isEmpty() -> emptyList()
        params is FromUri -> emptyList()
        params is FromSearch -> {
            items.map(ProviderItem::playableItem).run {
                val query = params.toQuery()
                // A null or empty query returns every item unfiltered.
                if (query.isNullOrEmpty()) {
                    this
                } else {
                    // no match may not be desirable, falling back to full list
                    mapNotNull { playableItem ->
                        playableItem.takeIf { match(it, query) }
                    }.takeIf { it.isNotEmpty() } ?: this
                }
            }
        }
        else -> emptyList()
    }

    override fun getMediaItems(
        items: List<ProviderItem>,
        recentItemUuids: List<String>,
        parentMediaBrowserId: String,
        playableOnly: Boolean,
        params: PlayParams?
    ) = kotlin.runCatching {
        // runBlocking holds the calling thread until the mapping on Dispatchers.IO finishes.
        // Because runCatching wraps the whole mapping, one item the mapper rejects empties the
        // entire result rather than dropping just that item.
        runBlocking(Dispatchers.IO) {
            searchPlayableItems(items, params).map { playableItem ->
                BrowserItemMapper.getPlayableFrom(rootPath, playableItem)
            }
        }
    }.getOrDefault(emptyList())
}
