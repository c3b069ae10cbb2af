/*
 * Room DAO for playable items that reads by uuid, by media id or in full, bulk-inserts with
 * replacement of rows that share a uuid, and deletes by one uuid, by many or all. Every call
 * suspends.
 */
package com.talviren.player.provider.persistent.repository.datastore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The stored playable items (table playable_items).
 */
@Dao
internal interface PlayableItemDao {

    @Query("SELECT * FROM playable_items")
    suspend fun getAll(): List<PlayableItemEntity>

    /**
     * Returns null when no row has that uuid. uuid is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM playable_items WHERE uuid = :uuid")
    suspend fun getByUuid(uuid: String): PlayableItemEntity?

    @Query("SELECT * FROM playable_items WHERE mediaId = :mediaId")
    suspend fun findByMediaId(mediaId: String): List<PlayableItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceAll(items: List<PlayableItemEntity>)

    @Query("DELETE FROM playable_items")
    suspend fun deleteAll()

    @Query("DELETE FROM playable_items WHERE uuid = :uuid")
    suspend fun deleteByUuid(uuid: String)

    @Query("DELETE FROM playable_items WHERE uuid IN (:uuids)")
    suspend fun deleteByUuids(uuids: List<String>)
}
