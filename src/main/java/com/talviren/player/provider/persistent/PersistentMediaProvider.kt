package com.talviren.player.provider.persistent

import android.content.Context
import com.talviren.player.provider.implementation.StandardMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.StandardItemsRepository
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.provider.persistent.repository.PersistentMediaRepository
import com.talviren.player.provider.persistent.repository.RecentItemUuidRepository
import com.talviren.player.utils.CustomThreadFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * [StandardMediaProvider] that persists its media list in a [PersistentMediaRepository] and
 * keeps track of the recently played items through a [RecentItemUuidRepository].
 *
 * @property historyMaxCount Controls the max recently played items count you want to store.
 */
@Suppress("TooManyFunctions")
open class PersistentMediaProvider internal constructor(
    context: Context,
    private val historyMaxCount: Int = 0,
    persistentMediaRepository: PersistentMediaRepository? = null,
    private val overrideBackgroundThreadExecutor: Executor? = null,
    itemsRepository: ItemsRepository = StandardItemsRepository(),
    recentItemUuidRepository: RecentItemUuidRepository? = null,
) : StandardMediaProvider(context.resources, itemsRepository, recentItemUuidRepository) {

    constructor(context: Context, historyMaxCount: Int = 0) : this(context, historyMaxCount, null)

    /**
     * A single thread, so any work submitted to this executor runs one task at a time in
     * submission order.
     */
    private val threadOperationExecutor: Executor = Executors.newSingleThreadExecutor(
        CustomThreadFactory(6, "PersistentMediaProviderOperationThread")
    )

    internal val mediaRepository: PersistentMediaRepository =
        persistentMediaRepository ?: PersistentMediaRepository(context)
    private val recentsRepository: RecentItemUuidRepository =
        recentItemUuidRepository ?: RecentItemUuidRepository(coroutineScope, context, historyMaxCount)

    init {
        // The constructor does not wait for this load; onInit is called later from an IO
        // coroutine, so overrides must not assume the main thread or that construction has just
        // finished.
        coroutineScope.launchOnIO {
            onInit(mediaRepository.getAll(), recentsRepository.getRecentItemUuids())
        }
    }

    /**
     * Adds or update [item] in the DB.
     */
    suspend fun addOrUpdateItem(item: PlayableItem, function: DeferredExecution? = null) {
        addOrUpdateItemsSync(listOf(item), function)
    }

    /**
     * Synchronous version of [addOrUpdateItem]
     */
    protected suspend fun addOrUpdateItemSync(
        item: PlayableItem,
        function: DeferredExecution? = null,
    ) {
        addOrUpdateItemsSync(listOf(item), function)
    }

    /**
     * Adds or update [items] in the DB.
     */
    suspend fun addOrUpdateItems(items: List<PlayableItem>, function: DeferredExecution? = null) {
        addOrUpdateItemsSync(items, function)
    }

    /**
     * Synchronous version of [addOrUpdateItems]
     */
    protected suspend fun addOrUpdateItemsSync(items: List<PlayableItem>, function: DeferredExecution? = null) {
        mediaRepository.insertOrReplaceAll(items)

        val mediaId = createMediaIdFromItems(items)
        // Invalidation runs after the write returns, so anything refreshing on this mediaId reads
        // the new rows. Passing null when the list is empty invalidates with no specific mediaId.
        invalidate(mediaId, function)

        logger.d(TAG, "deferredUntilDataAreLoaded completed")
    }

    /**
     * Clears the whole DB.
     */
    open suspend fun clear(function: DeferredExecution? = null) = clearSync(function)

    /**
     * Clears the recent items
     */
    protected suspend fun clearRecentItems() {
        recentsRepository.deleteAll()
    }

    /**
     * Synchronous version of [clear]
     */
    protected suspend fun clearSync(function: DeferredExecution? = null) {
        mediaRepository.clear()
        // Null mediaId because no single item identifies what changed after a full clear.
        invalidate(null, function)
    }

    /**
     * Create a mediaId from items if not null.
     */
    internal fun createMediaIdFromItems(items: List<PlayableItem>): String? {
        return items.firstOrNull()?.let { item ->
            "rfplayer://player.flat.rf/${item.browsingPath.takeIf { it.length > 1 }?.let { with(BrowserPathUtils) { it.dropUnexpectedSeparator() } } ?: ""}${item.mediaId}/"
        }
    }

    /**
     * Synchronous version of [findItemsByMediaId]
     */
    protected suspend fun findItemByMediaIdSync(mediaId: String): List<PlayableItem> =
        mediaRepository.findByMediaId(mediaId)

    /**
     * Finds items based on their media id.
     */
    suspend fun findItemsByMediaId(mediaId: String): List<PlayableItem> = findItemByMediaIdSync(mediaId)

    /**
     * Fetches all items, and pass them to [onItemsFetched] function, given in the DB.
     */
    suspend fun getAll(onItemsFetched: (items: List<PlayableItem>) -> Unit) {
        val dbItems = getAllSync()
        onItemsFetched(dbItems)
    }

    /**
     * Synchronously gets all the items
     */
    protected suspend fun getAllSync(): List<PlayableItem> {
        return mediaRepository.getAll()
    }

    /**
     * @return The first item of the recently played list.
     */
    protected suspend fun getFirstItem(): PlayableItem? =
        recentsRepository.getFirstItemUuids()?.let { uuids -> mediaRepository.getByUuid(uuids) }

    /**
     * Gets an item by its UUID from the persisted DB.
     *
     * @param uuid Item ID.
     * @return the item, null if not found
     */
    suspend fun getItemByUuid(uuid: String): PlayableItem? = getItemByUuidSync(uuid)

    protected suspend fun getItemByUuidSync(uuid: String): PlayableItem? = mediaRepository.getByUuid(uuid)

    /**
     * @return The recently played items.
     */
    protected suspend fun getRecentItems(): List<PlayableItem> =
        recentsRepository.getRecentItemUuids().mapNotNull { uuid -> mediaRepository.getByUuid(uuid) }

    /**
     * Callback invoked once the persisted items and recent item uuids are loaded after construction.
     */
    open fun onInit(persistedItems: List<PlayableItem>, recentItemUuids: List<String>) {}

    /**
     * Reloads come straight from the persisted table, so items added only in memory are not
     * returned.
     */
    override suspend fun onLoadItems(): List<PlayableItem> = mediaRepository.getAll()

    /**
     * Called when a media is played by the user.
     * Adds this item to the recents table.
     */
    override suspend fun onMediaPlayed(mediaId: String?) {
        // Only the recents table is written here; the media item itself is not touched or required
        // to exist.
        recentsRepository.insert(mediaId ?: return)
    }

    /**
     * Remove [itemUuid] from the db.
     */
    suspend fun removeItemByUuid(itemUuid: String, function: DeferredExecution? = null) =
        removeItemByUuidSync(itemUuid, function)

    /**
     * Synchronous version of [removeItemByUuid]
     */
    protected suspend fun removeItemByUuidSync(itemUuid: String, function: DeferredExecution? = null) {
        mediaRepository.deleteByUuid(itemUuid)
        // Same as clear: the removed item no longer exists to build a mediaId from, so
        // invalidation is not scoped.
        invalidate(null, function)
    }

    companion object {
        private val TAG = PersistentMediaProvider::class.java.simpleName
    }
}
