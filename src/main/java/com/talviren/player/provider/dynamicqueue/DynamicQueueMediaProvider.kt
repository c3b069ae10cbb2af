/*
 * Keeps a playback queue ordered across playlists on top of the persistent media provider: one
 * repository holds item uuids with their playlist and index, another holds the playlists, and a
 * browser plugin reads both through an ordered browser manager. Each change writes these
 * repositories first, then invalidates the browser plugin, then the provider, so browsing sees the
 * new order before the media reloads. The uuid of the playing item is kept in memory and drives
 * reordering on play and insert, and where a persisted item lands. A new volatile playlist
 * replaces older volatile ones, while a single persisted playlist is reused.
 */
package com.talviren.player.provider.dynamicqueue

import android.content.Context
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.provider.R
import com.talviren.player.provider.dynamicqueue.browser.OrderedBrowserItemPlugin
import com.talviren.player.provider.dynamicqueue.queue.DynamicQueuePlugin
import com.talviren.player.provider.dynamicqueue.queue.OrderedBrowserManager
import com.talviren.player.provider.dynamicqueue.repository.OrderedItemUuidRepository
import com.talviren.player.provider.dynamicqueue.repository.PlaylistRepository
import com.talviren.player.provider.dynamicqueue.utils.getIndexToInsertPersistedItem
import com.talviren.player.provider.dynamicqueue.utils.insertUuidAtIndex
import com.talviren.player.provider.dynamicqueue.utils.reorderItemsDependingOnMediaPlayed
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.persistent.PersistentMediaProvider
import com.talviren.player.provider.persistent.repository.PersistentMediaRepository
import com.talviren.player.utils.itemUuid
import java.util.concurrent.Executor

/**
 * Repositories and executor may be passed by callers in the module; a null falls back to an
 * instance built from the context.
 */
open class DynamicQueueMediaProvider internal constructor(
    private val context: Context,
    capacity: Int = 1,
    repository: PersistentMediaRepository? = null,
    orderedItemUuidRepository: OrderedItemUuidRepository? = null,
    playlistRepository: PlaylistRepository? = null,
    executor: Executor? = null
) : PersistentMediaProvider(
    context,
    capacity,
    repository,
    executor
) {

    constructor(context: Context) : this(context, 1, null)

    private val orderedItemUuidRepository = orderedItemUuidRepository
        ?: OrderedItemUuidRepository(context)
    private val playlistRepository = playlistRepository ?: PlaylistRepository(context)
    private val browserItemPlugin = OrderedBrowserItemPlugin(
        context.resources,
        OrderedBrowserManager(
            this.orderedItemUuidRepository,
            this.playlistRepository
        )
    )
    /**
     * Null until onMediaPlayed receives a non-null id; it is then looked up and compared as an
     * item uuid.
     */
    private var playingMediaUuid: String? = null

    init {
        addPlugin(DynamicQueuePlugin(context.resources))
        addPlugin(browserItemPlugin)
        // The first load runs on IO after both plugins are registered, refreshing the browser
        // plugin before the provider.
        coroutineScope.launchOnIO {
            browserItemPlugin.invalidate()
            invalidate()
        }
    }

    /**
     * Saves the items, then reloads with a media id built from them; the callback fires only once
     * data is loaded, and never when loading fails.
     */
    private suspend fun addItemsInDynamicQueue(
        playlistId: Long,
        items: List<PlayableItem>,
        callback: (Boolean, String?) -> Unit
    ) {
        mediaRepository.insertOrReplaceAll(items)
        browserItemPlugin.invalidate()
        val mediaId = createMediaIdFromItems(items)
        invalidate(mediaId) { isDataLoaded, _ ->
            if (isDataLoaded) {
                val completeMediaId =
                    "rfplayer://player.dynamic.queue.rf/$playlistId/"
                callback.invoke(true, completeMediaId)
            }
            logger.d(TAG, "deferredUntilDataAreLoaded completed")
        }
    }

    override suspend fun clear(callback: ((Boolean, String?) -> Unit)?) {
        playlistRepository.deleteAll()
        orderedItemUuidRepository.deleteAll()
        browserItemPlugin.invalidate()
        // Order and playlist rows are gone before the base clear runs and reports through the
        // callback.
        super.clear(callback)
    }

    override suspend fun onAddQueueItem(description: MediaDescriptionCompat?, position: Int) {
        // A null description or one without a uuid leaves the queue untouched.
        val uuid = description?.itemUuid ?: return
        val orderedUuids = orderedItemUuidRepository.getAll().insertUuidAtIndex(uuid, position)
        // Reordering around the playing item happens only after something has played.
        val updatedUuids = playingMediaUuid?.let {
            orderedUuids.reorderItemsDependingOnMediaPlayed(it)
        } ?: orderedUuids
        orderedItemUuidRepository.insertOrReplaceAll(updatedUuids)
        browserItemPlugin.invalidate()
        invalidate(description.mediaId)
    }

    override suspend fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
        val uuid = description?.itemUuid ?: return
        orderedItemUuidRepository.deleteByUuid(uuid)
        mediaRepository.deleteByUuid(uuid)
        browserItemPlugin.invalidate()
        invalidate()
    }

    override suspend fun onMediaPlayed(mediaId: String?) {
        super.onMediaPlayed(mediaId)
        if (mediaId == null) return
        // Moving on from a different item drops it from both repositories if it was persisted; a
        // missing order entry counts as not persisted.
        playingMediaUuid?.let { previousPlayingUuid ->
            if (previousPlayingUuid != mediaId &&
                orderedItemUuidRepository.getByUuid(previousPlayingUuid)?.persisted == true
            ) {
                mediaRepository.deleteByUuid(previousPlayingUuid)
                orderedItemUuidRepository.deleteByUuid(previousPlayingUuid)
            }
        }
        playingMediaUuid = mediaId
        val positionMediaIdPlaying = orderedItemUuidRepository.getAll()
            .reorderItemsDependingOnMediaPlayed(mediaId)
        orderedItemUuidRepository.insertOrReplaceAll(positionMediaIdPlaying)
        browserItemPlugin.invalidate()
        invalidate()
    }

    suspend fun addItemInPersistedQueue(
        item: PlayableItem,
        callback: (Boolean, String?) -> Unit
    ) {
        val playlistId = playlistRepository.createPersistedPlaylistIfNeeded()
        val inQueueItems = orderedItemUuidRepository.getByPlaylistId(playlistId)
        // A duplicate is stored media with the same media id whose uuid already sits in the
        // persisted playlist; it is rejected with false and no id.
        val isInDynamicQueueAndPersist = mediaRepository.findByMediaId(item.mediaId)
            .any { inQueueItems.any { entity -> entity.uuid == it.uuid } }
        if (isInDynamicQueueAndPersist) {
            callback.invoke(false, null)
            return
        }

        val addedVisual = item.uuid
        val allItemsSorted = orderedItemUuidRepository.getByPlaylistId(playlistId)
        // Null when nothing has played or the playing uuid has no order entry; the helper then
        // picks the position without it.
        val playingIndex = playingMediaUuid?.let { playingUuid ->
            orderedItemUuidRepository.getByUuid(playingUuid)?.index
        }
        val positionAddedVisuel = allItemsSorted.getIndexToInsertPersistedItem(playingIndex)

        orderedItemUuidRepository.add(
            addedVisual,
            playlistId,
            positionAddedVisuel,
            true
        )
        addItemsInDynamicQueue(playlistId, listOf(item), callback)
    }

    suspend fun addItemsInVolatileQueue(
        playlistName: String,
        mediaToAdd: List<PlayableItem>,
        callback: (Boolean, String?) -> Unit
    ) {
        // Read before the new playlist exists so the previous volatile playlist survives: with
        // volatile 3 and 4 (4 last), adding 5 deletes 3 and its media, keeping 4 and 5.
        val lastPlaylistId = playlistRepository.getLastVolatilePlaylistId()

        val playlistId = playlistRepository.add(
            context.getString(R.string.pv_queue_upcoming_episodes_label),
            playlistName
        )
        val oldPlaylistId = playlistRepository.getAll()
            .filter { it.id != playlistId && it.id != lastPlaylistId && !it.persisted }
            .map { it.id }

        // Uuids are gathered before their order rows are deleted, otherwise the media to remove
        // could no longer be found.
        val allUuids = orderedItemUuidRepository.getOrderedUuidsByPlaylistIds(oldPlaylistId)
        orderedItemUuidRepository.deleteByPlaylistIds(oldPlaylistId)
        playlistRepository.deleteByIds(oldPlaylistId)
        mediaRepository.deleteByUuids(allUuids)

        // New items get indexes 0 to n-1 in list order and are marked not persisted.
        mediaToAdd.forEachIndexed { index, item ->
            orderedItemUuidRepository.add(item.uuid, playlistId, index, false)
        }
        addItemsInDynamicQueue(playlistId, mediaToAdd, callback)
    }

    suspend fun getLastDynamicQueueItemMediaId(): String? {
        // With playlist 7 and media id "abc" this yields ".../7/abc"; null when there is no first
        // item or its uuid has no playlist.
        return getFirstItem()?.let { mediaItem ->
            orderedItemUuidRepository.getPlaylistIdByItemUuid(mediaItem.uuid)
                ?.let { "rfplayer://player.dynamic.queue.rf/$it/${mediaItem.mediaId}" }
        }
    }

    companion object {
        private val TAG: String = DynamicQueueMediaProvider::class.java.simpleName
    }
}
