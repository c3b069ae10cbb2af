/*
 * Checks FavouriteShowDatastore, which keeps an ordered list of favourite show ids in the app's
 * shared preferences. Each update returns the resulting list, and a second datastore over the same
 * preferences reads the same state. Each test starts from empty preferences.
 */
package com.talviren.radio.franceinter.android.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourite shows kept in the app's shared preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouriteShowDatastoreTest {

    /**
     * Each call builds a new datastore and preferences manager over the same application, so
     * instances share storage.
     */
    private fun newDatastore() =
        FavouriteShowDatastore(SharedPreferencesManager(ApplicationProvider.getApplicationContext<Application>()))

    @Test
    fun addRemoveAndListKeepTheAddingOrderAcrossInstances() {
        val datastore = newDatastore()
        datastore.updateFavouriteShow("show-a", true)
        datastore.updateFavouriteShow("show-b", true)
        datastore.updateFavouriteShow("show-c", true)
        // Removing the middle show returns the remaining ids in the order they were added.
        assertEquals(listOf("show-a", "show-c"), datastore.updateFavouriteShow("show-b", false))

        // A fresh instance reading the same list shows that it was persisted and not just held in
        // memory.
        val reopened = newDatastore()
        assertEquals(listOf("show-a", "show-c"), reopened.getFavouriteShowIds())
        assertTrue(reopened.isShowFavourite("show-c"))
        assertFalse(reopened.isShowFavourite("show-b"))
    }

    @Test
    fun addingTwiceRemovingAnAbsentShowAndAnEmptyIdChangeNothing() {
        val datastore = newDatastore()
        datastore.updateFavouriteShow("show-a", true)
        // Adding an id that is already present keeps a single copy.
        assertEquals(listOf("show-a"), datastore.updateFavouriteShow("show-a", true))
        assertEquals(listOf("show-a"), datastore.updateFavouriteShow("show-x", false))
        // An empty id is not stored.
        assertEquals(listOf("show-a"), datastore.updateFavouriteShow("", true))
        assertEquals(1, datastore.getFavoriteCount())
        assertFalse(datastore.isShowFavourite(""))
    }
}
