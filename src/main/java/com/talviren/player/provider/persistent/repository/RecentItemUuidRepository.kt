/*
 * Keeps recent item uuids in a database table and mirrors them in an in-memory list that the
 * synchronous getters read under a lock. Writes go to the DAO first, and then the whole list is
 * reloaded from it. The first load is launched on IO at construction, so the getters can return
 * empty or null until that load finishes. A historyMaxCount of 0 turns history off.
 */
package com.talviren.player.provider.persistent.repository

import android.content.Context
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.persistent.repository.datastore.PersistentDatabase
import com.talviren.player.provider.persistent.repository.datastore.RecentItemUuidEntity

internal class RecentItemUuidRepository(
    coroutineScope: PlayerCoroutineScope,
    context: Context,
    private val historyMaxCount: Int,
    persistentDatabase: PersistentDatabase = PersistentDatabase.getInstance(context),
) : RecentsRepository {
    private val recentItemUuidDao = persistentDatabase.recentItemUuidDao()
    /**
     * Holds the DAO's getAll order; every access locks on this list because getters run on caller
     * threads while syncs run in coroutines.
     */
    private val recentItemUuids: MutableList<String> = mutableListOf()

    init {
        coroutineScope.launchOnIO {
            syncMemoryFromDb()
        }
    }

    override fun getFirstItemUuids() = synchronized(recentItemUuids) { recentItemUuids.firstOrNull() }

    override fun getRecentItemUuids(): List<String> {
        // With 0 the result is always empty, even if the list was loaded with uuids from the
        // table.
        return when (historyMaxCount) {
            0 -> listOf()
            else -> synchronized(recentItemUuids) { recentItemUuids.toList() }
        }
    }

    override suspend fun insert(uuid: String) {
        if (historyMaxCount == 0) return
        recentItemUuidDao.insertOrReplace(uuid.toEntity())
        // Trims only when the count exceeds the limit; with a limit of 50, a 51st row leads to
        // deleteOverSizeLimit(50).
        if (recentItemUuidDao.getCount() > historyMaxCount) {
            recentItemUuidDao.deleteOverSizeLimit(historyMaxCount)
        }
        // Reloads instead of editing the list, so memory matches whatever ordering and trimming
        // the DAO applied.
        syncMemoryFromDb()
    }

    override suspend fun deleteAll() {
        recentItemUuidDao.deleteAll()
        synchronized(recentItemUuids) { recentItemUuids.clear() }
    }

    private fun String.toEntity() = RecentItemUuidEntity(
        uuid = this,
        updateTimeMs = System.currentTimeMillis(),
    )

    private suspend fun syncMemoryFromDb() {
        val entities = recentItemUuidDao.getAll()
        // The query runs outside the lock and only the swap is locked, so readers never see a
        // half-filled list.
        synchronized(recentItemUuids) {
            recentItemUuids.clear()
            recentItemUuids.addAll(entities.map { it.uuid })
        }
    }
}
