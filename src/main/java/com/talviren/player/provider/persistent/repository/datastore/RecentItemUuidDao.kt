/*
 * Declares suspend operations on recent_item_uuid rows, each a uuid with an update time in
 * milliseconds: newest-first read, count, insert or replace, trim and clear. Calling
 * insertOrReplace and then deleteOverSizeLimit keeps the table bounded.
 */
package com.talviren.player.provider.persistent.repository.datastore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The uuids of the recently played items (table recent_item_uuid), the latest first.
 */
@Dao
internal interface RecentItemUuidDao {

    @Query("SELECT * FROM recent_item_uuid ORDER BY update_time_ms DESC")
    suspend fun getAll(): List<RecentItemUuidEntity>

    @Query("SELECT COUNT(*) FROM recent_item_uuid")
    suspend fun getCount(): Int

    /**
     * A conflicting existing row is replaced and takes the new update time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: RecentItemUuidEntity)

    /** Keeps the [limit] latest uuids. */
    @Query("DELETE FROM recent_item_uuid WHERE uuid NOT IN (SELECT uuid FROM recent_item_uuid ORDER BY update_time_ms DESC LIMIT :limit)")
    suspend fun deleteOverSizeLimit(limit: Int)

    @Query("DELETE FROM recent_item_uuid")
    suspend fun deleteAll()
}
