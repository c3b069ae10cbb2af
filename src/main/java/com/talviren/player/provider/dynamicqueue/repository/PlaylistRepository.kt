/*
 * Creates, lists and deletes playlist rows through the dao of the shared persistent database. The
 * methods are not suspend functions, so each dao call runs on the caller's thread.
 */
package com.talviren.player.provider.dynamicqueue.repository

import android.content.Context
import com.talviren.player.provider.R
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistDao
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistEntity
import com.talviren.player.provider.persistent.repository.datastore.PersistentDatabase

internal class PlaylistRepository(
    private val context: Context,
    persistentDatabase: PersistentDatabase = PersistentDatabase.getInstance(context)
) {

    private val dao: PlaylistDao = persistentDatabase.playlistDao()

    /**
     * Returns the id from the dao insert; no id is passed in.
     */
    fun add(title: String? = null, subTitle: String? = null, persisted: Boolean = false): Long {
        return dao.insertOrReplace(
            PlaylistEntity(
                title = title,
                subTitle = subTitle,
                persisted = persisted
            )
        )
    }

    fun deleteAll() {
        dao.deleteAll()
    }

    fun deleteByIds(playlistIds: List<Long>) {
        dao.deleteByIds(playlistIds)
    }

    fun getAll(): List<PlaylistEntity> {
        return dao.getAll()
    }

    /**
     * Reuses the persisted playlist the dao returns; only when there is none is a new one added,
     * titled like the queue plugin's default, so repeated calls keep returning its id.
     */
    fun createPersistedPlaylistIfNeeded(): Long {
        return dao.getPersistedPlaylist()?.id
            ?: add(
                title = context.getString(R.string.player_provider_queue_title),
                persisted = true
            )
    }

    fun getLastVolatilePlaylistId(): Long {
        return dao.getLastVolatilePlaylistId()
    }
}
