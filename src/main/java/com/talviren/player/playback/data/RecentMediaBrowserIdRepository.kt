/*
 * Keeps the most recently used media browser id in a Preferences DataStore, as one string under
 * one key. Reading takes the first emission of the data flow, so it suspends until the store has
 * loaded and returns the value stored at that moment, or null if none was ever saved. Saving
 * replaces that key inside a DataStore edit transaction.
 */
package com.talviren.player.playback.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Cache storage of player state
 */
class RecentMediaBrowserIdRepository(
    private val context: Context,
    private val logger: Logger
) {

    suspend fun getRecentMediaBrowserId(): String? {
        val preferences = context.dataStore.data.map { preferences ->
            preferences[RECENT_MEDIA_BROWSER_ID] // will return a String value or null
        }.first()
        return preferences
    }

    suspend fun saveRecentMediaBrowserId(mediaBrowserId: String) {
        logger.d(TAG, "Save Recent Media Browser Id : $mediaBrowserId")
        context.dataStore.edit { preferences ->
            preferences[RECENT_MEDIA_BROWSER_ID] = mediaBrowserId
        }
    }

    companion object {
        /**
         * The delegate holds one DataStore per file name. Placing it in the companion means every
         * repository instance shares that single store instead of opening the file again.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "recentMediaBrowserId" // name of DataStore
        )

        private val TAG = LogHelper.makeLogTag(RecentMediaBrowserIdRepository::class.java)

        private val RECENT_MEDIA_BROWSER_ID = stringPreferencesKey("recent_media_browser_id")
    }
}
