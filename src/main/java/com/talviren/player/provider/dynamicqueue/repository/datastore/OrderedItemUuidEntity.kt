/*
 * Queue entry: item uuid, playlist id, position and persisted flag.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

data class OrderedItemUuidEntity(
    val uuid: String,
    val playlistId: Long,
    val index: Int,
    val persisted: Boolean = true
)
