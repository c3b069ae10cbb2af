/*
 * Playlist record; createAt defaults to construction time in epoch milliseconds, and persisted
 * defaults to false.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

data class PlaylistEntity(
    val id: Long = 0,
    val title: String? = null,
    val subTitle: String? = null,
    val persisted: Boolean = false,
    val createAt: Long = System.currentTimeMillis()
)
