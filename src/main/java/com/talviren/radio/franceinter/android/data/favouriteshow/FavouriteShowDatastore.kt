package com.talviren.radio.franceinter.android.data.favouriteshow

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import javax.inject.Inject

/**
 * Favourite shows datastore. It keeps track of the favourite shows for the current user.
 */
class FavouriteShowDatastore @Inject constructor(private val sharedPreferencesManager: SharedPreferencesManager) {

    /** Check if the show is favourite. */
    fun isShowFavourite(showId: String?): Boolean = !showId.isNullOrEmpty() && showId in getFavouriteShowIds()

    /** Save the given [favouriteIds] as the current user favourite shows. */
    @Synchronized
    fun setFavouriteShowIds(favouriteIds: List<String>) {
        sharedPreferencesManager.storeStringList(NEW_ORDERED_FAVORITE_SHOW_IDS_KEY, favouriteIds)
    }

    /** Favourite shows numbers for current user. */
    fun getFavoriteCount(): Int = getFavouriteShowIds().size

    /** Add or remove the given show depending on the [isFavourite] flag. */
    fun updateFavouriteShow(showId: String, isFavourite: Boolean): List<String> {
        // An empty id is never stored; the current list comes back unchanged.
        if (showId.isEmpty()) return getFavouriteShowIds()
        val favourites = getFavouriteShowIds().toMutableList()

        // Adding an id that is already present or removing one that is absent changes nothing, so
        // the list stays free of duplicates and nothing is written.
        if (!isFavourite && showId in favourites) {
            favourites.remove(showId)
        } else if (isFavourite && showId !in favourites) {
            favourites.add(showId)
        } else {
            // A fresh read is returned, not the copy made above, which no longer needs to be kept.
            return getFavouriteShowIds()
        }

        // The read and this write are separate synchronized calls, so two updates running together
        // can each overwrite the other's change.
        setFavouriteShowIds(favourites)
        return favourites.toList()
    }

    /**
     * Returns the list of the favourite shows ordered by adding date (from older to newer).
     */
    @Synchronized
    fun getFavouriteShowIds(): List<String> {
        // Returns an empty list when nothing has been stored under the key.
        return sharedPreferencesManager.getStringList(NEW_ORDERED_FAVORITE_SHOW_IDS_KEY) ?: emptyList()
    }

    companion object {
        /**
         * The constant's name differs from the key string, but the string is what the stored list
         * lives under; changing it would lose saved favourites.
         */
        private const val NEW_ORDERED_FAVORITE_SHOW_IDS_KEY = "ORDERED_FAVOURITE_SHOW_IDS_KEY"
    }
}
