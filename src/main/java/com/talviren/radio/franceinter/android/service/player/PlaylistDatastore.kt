/*
 * Persists a single flag in its own preferences store, named by PREFS_NAME, using the
 * PersistentDatastore helpers.
 */
package com.talviren.radio.franceinter.android.service.player

import android.content.Context

import javax.inject.Inject

class PlaylistDatastore @Inject constructor(
    context: Context
) : PersistentDatastore(context, PREFS_NAME) {

    /**
     * Both accessors are synchronized on this instance. The setter hands the write to
     * storeBooleanAsync.
     */
    var hasAodsToResume: Boolean
        @Synchronized
        get() = getBoolean(KEY_HAS_AODS_TO_RESUME)
        @Synchronized
        set(value) {
            storeBooleanAsync(KEY_HAS_AODS_TO_RESUME, value)
        }

    companion object {
        private const val PREFS_NAME = "com.talviren.franceinter.preferences.playlist"
        private const val KEY_HAS_AODS_TO_RESUME = "key.has.aods.to.resume"
    }
}
