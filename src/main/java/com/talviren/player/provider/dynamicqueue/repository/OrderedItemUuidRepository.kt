/*
 * Stores the dynamic queue's order as rows that link an item uuid to a playlist id and an index,
 * reading and writing through the dao of the shared persistent database. Most methods forward a
 * single dao call; add makes two, and their order matters.
 */
package com.talviren.player.provider.dynamicqueue.repository

import android.content.Context
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidDao
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidEntity
import com.talviren.player.provider.persistent.repository.datastore.PersistentDatabase

internal class OrderedItemUuidRepository(
    context: Context,
    persistentDatabase: PersistentDatabase = PersistentDatabase.getInstance(context)
) {

    private val dao: OrderedItemUuidDao = persistentDatabase.dynamicQueueItemDao()

    /**
     * Yields uuids only, in the order the dao query returns them.
     */
    suspend fun getOrderedUuidsByPlaylistIds(playlistIds: List<Long>): List<String> {
        return dao.getOrderedUuids(playlistIds)
    }

    /**
     * Null when no row has this uuid.
     */
    suspend fun getPlaylistIdByItemUuid(uuid: String): Long? {
        return dao.getByUuid(uuid)?.playlistId
    }

    suspend fun getAll(): List<OrderedItemUuidEntity> {
        return dao.getAll()
    }

    suspend fun add(
        uuid: String,
        playlistId: Long,
        index: Int,
        shouldIncrementFollowings: Boolean,
    ) {
        //By inserting the new item at index, index of next items are incremented to avoid duplicated value
        dao.incrementIndexFrom(index)
        // Inserted after the shift so it takes the freed index: rows at 0, 1, 2 with index 1
        // become 0, 2, 3, and the new row sits at 1. The shift is given only the index, not the
        // playlist id.
        dao.insertOrReplace(
            OrderedItemUuidEntity(
                uuid,
                playlistId,
                index,
                shouldIncrementFollowings
            )
        )
    }

    suspend fun insertOrReplaceAll(orderedItems: List<OrderedItemUuidEntity>) {
        dao.insertOrReplaceAll(orderedItems)
    }

    suspend fun deleteByUuid(uuid: String) {
        dao.deleteByUuid(uuid)
    }

    suspend fun deleteByPlaylistIds(playlistIds: List<Long>) {
        dao.deleteByPlaylistIds(playlistIds)
    }

    suspend fun getByPlaylistId(playlistId: Long): List<OrderedItemUuidEntity> {
        return dao.getByPlaylistId(playlistId)
    }

    suspend fun getByUuid(uuid: String): OrderedItemUuidEntity? {
        return dao.getByUuid(uuid)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
