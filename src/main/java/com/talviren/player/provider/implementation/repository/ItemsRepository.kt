/*
 * Contract for looking items up by a nullable uuid, listing them all, and replacing them from a
 * nullable list.
 */
package com.talviren.player.provider.implementation.repository

import com.talviren.player.provider.implementation.model.ProviderItem

/**
 * Catalog of the provider's items, by item uuid.
 */
interface ItemsRepository {
    fun get(uuid: String?): ProviderItem?

    fun getAll(): List<ProviderItem>

    fun replaceAll(items: List<ProviderItem>?)
}
