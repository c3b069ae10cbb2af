/*
 * Contract for the recent-items list, with synchronous reads and with suspending writes that must
 * run in a coroutine.
 */
package com.talviren.player.provider.implementation.repository

/**
 * Uuids of the recently played items, most recent first.
 */
interface RecentsRepository {
    fun getFirstItemUuids(): String?

    fun getRecentItemUuids(): List<String>

    suspend fun insert(uuid: String)

    suspend fun deleteAll()
}
