/*
 * Stores provider items keyed by their playable item's uuid, with every access synchronized on one
 * lock. The LinkedHashMap keeps the order from the last replaceAll.
 */
package com.talviren.player.provider.implementation.repository

import com.talviren.player.provider.implementation.model.ProviderItem

/**
 * The default implementation of our queue repository
 * */
class StandardItemsRepository : ItemsRepository {

    private val lock = Any()
    private val itemsByUUidMap = LinkedHashMap<String, ProviderItem>()

    override fun get(uuid: String?): ProviderItem? {
        uuid ?: return null
        return synchronized(lock) {
            itemsByUUidMap[uuid]
        }
    }

    override fun getAll(): List<ProviderItem> = synchronized(lock) {
        itemsByUUidMap.values.filterNotNull().toList()
    }

    override fun replaceAll(items: List<ProviderItem>?) {
        synchronized(lock) {
            itemsByUUidMap.clear()
            // The map is cleared first, so null or empty input leaves the repository empty.
            if (items.isNullOrEmpty()) return
            items.toList().forEach {
                // A duplicate uuid keeps its first position but holds the last item.
                itemsByUUidMap[it.playableItem.uuid] = it
            }
        }
    }
}
