/*
 * Holds a string uuid together with an update time in milliseconds.
 */
package com.talviren.player.provider.persistent.repository.datastore

data class RecentItemUuidEntity(
    val uuid: String,
    val updateTimeMs: Long,
)
