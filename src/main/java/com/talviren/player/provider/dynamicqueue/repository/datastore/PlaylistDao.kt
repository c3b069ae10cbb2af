/*
 * Every method is a blocking call with a plain return type, so it runs on, and blocks, the calling
 * thread. PlaylistDao_Impl implements them over the playlist table. The persisted column tells
 * rows apart: 1 for the kept playlist, 0 for the volatile ones.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The playlists of the dynamic queue (table playlist): the one persisted playlist and the volatile
 * ones, whose ids the database gives.
 */
@Dao
interface PlaylistDao {

    @Query("SELECT * FROM playlist")
    fun getAll(): List<PlaylistEntity>

    /**
     * If several rows are marked persisted, LIMIT 1 returns only one of them.
     */
    @Query("SELECT * FROM playlist WHERE persisted = 1 LIMIT 1")
    fun getPersistedPlaylist(): PlaylistEntity?

    /** The id of the latest volatile playlist, 0 when there is none. */
    @Query("SELECT id FROM playlist WHERE persisted = 0 ORDER BY id DESC LIMIT 1")
    fun getLastVolatilePlaylistId(): Long

    /** Returns the id of the row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(playlist: PlaylistEntity): Long

    @Query("DELETE FROM playlist")
    fun deleteAll()

    @Query("DELETE FROM playlist WHERE id IN (:playlistIds)")
    fun deleteByIds(playlistIds: List<Long>)
}
