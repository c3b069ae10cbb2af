/*
 * Keeps an in-memory map from playlist id to the ordered item uuids a browser lists, each tagged
 * with the playlist it came from. invalidate rebuilds the map from both repositories, and the two
 * getters only read it, so they return nothing until invalidate has run.
 */
package com.talviren.player.provider.dynamicqueue.queue

import com.talviren.player.provider.dynamicqueue.repository.OrderedItemUuidRepository
import com.talviren.player.provider.dynamicqueue.repository.PlaylistRepository
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistEntity
import java.util.concurrent.ConcurrentHashMap

internal class OrderedBrowserManager(
    private val orderedItemUuidRepository: OrderedItemUuidRepository,
    private val playlistRepository: PlaylistRepository,
) {

    data class UuidWithPlaylist(
        val uuid: String,
        val playlist: Playlist
    )

    data class Playlist(
        val title: String?,
        val subtitle: String?,
        val isPersisted: Boolean,
    )

    /**
     * Concurrent so readers can use it while invalidate rewrites it; each list is built first and
     * then stored whole.
     */
    private val mapPlaylistIdsWithItems = ConcurrentHashMap<Long, List<UuidWithPlaylist>>()

    private fun buildPlaylist(playlistEntity: PlaylistEntity): Playlist {
        return Playlist(
            title = playlistEntity.title,
            subtitle = playlistEntity.subTitle,
            isPersisted = playlistEntity.persisted
        )
    }

    internal suspend fun invalidate() {
        val allItems = orderedItemUuidRepository.getAll()
        val allPlaylists = playlistRepository.getAll()
        // Only the first persisted playlist counts; with none, each playlist lists just its own
        // items.
        val persistedPlaylist = allPlaylists.firstOrNull { it.persisted }

        // Every playlist also lists the items of the persisted playlist
        allPlaylists.forEach { playlistEntity ->
            val uuids = mutableListOf<UuidWithPlaylist>()
            allItems.filter {
                // E.g. persisted id 1 and playlist id 3: playlist 3 gets the items of both 1 and
                // 3, while playlist 1 gets only its own.
                it.playlistId == playlistEntity.id || (persistedPlaylist != null && it.playlistId == persistedPlaylist.id)
            }.forEach { orderedItem ->
                uuids.add(
                    UuidWithPlaylist(
                        orderedItem.uuid,
                        buildPlaylist(
                            if (persistedPlaylist != null && orderedItem.playlistId == persistedPlaylist.id) {
                                // Shared items carry the persisted playlist's title and subtitle,
                                // not those of the playlist listing them.
                                persistedPlaylist
                            } else {
                                playlistEntity
                            }
                        )
                    )
                )
            }
            mapPlaylistIdsWithItems[playlistEntity.id] = uuids
        }
        // Ids of playlists deleted since the last call are removed once the current ones are stored.
        val currentPlaylistIds = allPlaylists.map { it.id }.toSet()
        // Done after storing, so a current id never goes briefly missing for a reader.
        mapPlaylistIdsWithItems.keys.retainAll(currentPlaylistIds)
    }

    internal fun getPlaylistIds(): List<Long> {
        return mapPlaylistIdsWithItems.keys().toList()
    }

    internal fun getUuidsWithAssociatedPlaylist(playlistId: Long): List<UuidWithPlaylist> {
        // Unknown or deleted ids give an empty list.
        return mapPlaylistIdsWithItems[playlistId] ?: emptyList()
    }
}
