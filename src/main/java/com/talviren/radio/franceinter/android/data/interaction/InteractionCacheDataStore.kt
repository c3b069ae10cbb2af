/*
 * Keeps interactions in two in-memory maps with no eviction: single interactions by show id, and
 * interaction lists by a string key. A miss returns null, and setting an existing key replaces its
 * value.
 */
package com.talviren.radio.franceinter.android.data.interaction

import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import javax.inject.Inject

class InteractionCacheDataStore @Inject constructor() {
    private val cacheInteractions = hashMapOf<String, RFEngageInteraction>()
    /**
     * Keyed by the repository's cache key, which holds the API key, page size and page.
     */
    private val cacheInteractionList = hashMapOf<String, List<RFEngageInteraction>>()

    fun getInteraction(showId: String) = cacheInteractions[showId]
    /**
     * The parameter is named apiKey but receives the repository's combined key.
     */
    fun getInteractionList(apiKey: String) = cacheInteractionList[apiKey]

    fun setInteraction(showId: String, interaction: RFEngageInteraction) {
        cacheInteractions[showId] = interaction
    }

    fun setInteractionList(apiKey: String, interactions: List<RFEngageInteraction>) {
        cacheInteractionList[apiKey] = interactions
    }
}
