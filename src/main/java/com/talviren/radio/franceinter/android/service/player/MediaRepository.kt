package com.talviren.radio.franceinter.android.service.player

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.utils.indexOfNullable

/**
 * This class provides access to a group of [PlayableItem].
 */
class MediaRepository {

    /**
     * Provides the list of all [PlayableItem] present in the repository.
     *
     * @return The list of all [PlayableItem]
     */
    private val items: MutableList<PlayableItem> = ArrayList()

    /**
     * Returns the live backing list rather than a copy, and this getter is not synchronized, so
     * iterating it while another thread adds or removes can fail or see partial changes.
     */
    val all: List<PlayableItem>
        get() = items

    /**
     * Removes all [PlayableItem] present in the repository.
     */
    @Synchronized
    fun clear() {
        items.clear()
    }

    /**
     * Provides the [PlayableItem] identified uniquely with [mediaId]
     *
     * @param mediaId the id of the [PlayableItem]
     * @return the [PlayableItem]
     */
    @Synchronized
    operator fun get(mediaId: String) = items.firstOrNull { it.mediaId == mediaId }

    /**
     * Provides all the [PlayableItem] matching with the [browsingPath]
     *
     * @param browsingPath The browsing path
     * @return The list of items matching with this browsing path
     */
    @Synchronized
    fun getByBrowsingPath(browsingPath: String) = items.filter { it.browsingPath == browsingPath }

    /**
     * Adds the [PlayableItem] in the repository. If the item is already
     * present, it is updated.
     *
     * @param playableItem The item to add or update
     */
    @Synchronized
    fun addOrUpdate(playableItem: PlayableItem) {

        // An item matches only when both mediaId and browsingPath are equal, so one media id can
        // appear once under each browsing path.
        val index =
            items.indexOfNullable { it.mediaId == playableItem.mediaId && it.browsingPath == playableItem.browsingPath }
        // Replacing at the found index keeps the item's position in the list, and appending is
        // used only for items with no match.
        if (index != null) {
            // // Remove the existing one
            items.removeAt(index)

            // Insert the new one at the existing index
            items.add(index, playableItem)

        } else {
            items.add(playableItem)
        }
    }

    /**
     * Updates the [PlayableItem] present in the repository
     *
     * @param playableItem The item to update
     */
    @Synchronized
    fun update(playableItem: PlayableItem) {
        // Unlike addOrUpdate, an item with no match is silently ignored here.
        val index =
            items.indexOfNullable { it.mediaId == playableItem.mediaId && it.browsingPath == playableItem.browsingPath }
        if (index != null) {
            // // Remove the existing one
            items.removeAt(index)

            // Insert the new one at the existing index
            items.add(index, playableItem)
        }
    }

    /**
     * Adds a collection of [PlayableItem]
     */
    @Synchronized
    fun add(vararg newItems: PlayableItem) {
        // Calling the list overload from here is allowed because the lock is reentrant on the same
        // instance.
        add(newItems.asList())
    }

    /**
     * Adds a collection of [PlayableItem]
     */
    @Synchronized
    fun add(newItems: List<PlayableItem>) {
        // No duplicate check, so adding an item already present stores a second copy that get will
        // shadow.
        items.addAll(newItems)
    }

    /**
     * Removes items matching the given browsing path.
     */
    @Synchronized
    fun removeItemsInPath(path: String) {
        // Matches on browsingPath alone, whatever the mediaId.
        items.removeAll {
            it.browsingPath == path
        }
    }
}
