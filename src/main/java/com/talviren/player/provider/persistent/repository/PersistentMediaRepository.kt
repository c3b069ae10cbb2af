/*
 * Stores playable items in a database and reads them back, converting between PlayableItem and
 * PlayableItemEntity with the entity's Mapper on every read and write. Most methods are suspend
 * calls that forward to a single DAO operation. The batch delete is different: it splits its input
 * into chunks and issues one delete per chunk.
 */
package com.talviren.player.provider.persistent.repository

import android.content.Context
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.persistent.repository.datastore.PersistentDatabase
import com.talviren.player.provider.persistent.repository.datastore.PlayableItemEntity

internal class PersistentMediaRepository(
    context: Context,
    database: PersistentDatabase = PersistentDatabase.getInstance(context),
) {
    private val playableItemDao = database.playableItemDao()
    private val mapper = PlayableItemEntity.Mapper

    suspend fun clear() {
        playableItemDao.deleteAll()
    }

    suspend fun deleteByUuid(uuid: String) {
        playableItemDao.deleteByUuid(uuid)
    }

    suspend fun deleteByUuids(uuids: List<String>) {
        // Splits the uuids into groups of at most 300, so 700 uuids make three deletes of 300, 300
        // and 100; an empty list makes no query at all.
        uuids.chunked(DELETE_QUERY_LIMIT).forEach { chunk ->
            playableItemDao.deleteByUuids(chunk)
        }
    }

    suspend fun findByMediaId(mediaId: String): List<PlayableItem> {
        return playableItemDao
            .findByMediaId(mediaId)
            .map { it.toPlayableItem() }
    }

    suspend fun getAll(): List<PlayableItem> {
        return playableItemDao
            .getAll()
            .map { mapper.toPlayableItem(it) }
    }

    suspend fun getByUuid(uuid: String): PlayableItem? {
        return playableItemDao
            .getByUuid(uuid)
            ?.toPlayableItem()
    }

    suspend fun insertOrReplaceAll(items: List<PlayableItem>) {
        // Converts every item with mapper.from first, then hands the whole list to the DAO in a
        // single call.
        playableItemDao.insertOrReplaceAll(items.map(mapper::from))
    }

    /**
     * Lets the nullable and list reads share one conversion path through the mapper.
     */
    private fun PlayableItemEntity.toPlayableItem(): PlayableItem {
        return mapper.toPlayableItem(this)
    }

    companion object {
        // Maximum number of uuids passed to a single delete query.
        private const val DELETE_QUERY_LIMIT = 300
    }
}
