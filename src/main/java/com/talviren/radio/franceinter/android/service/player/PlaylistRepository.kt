/*
 * Keeps a single boolean flag about aods to resume in its own preferences file, built on
 * PersistentRepository's prefixed keys.
 */
package com.talviren.radio.franceinter.android.service.player

import android.content.Context

class PlaylistRepository(context: Context) : PersistentRepository(context, PREFS_NAME) {

    companion object {

        private val LOG_TAG = PlaylistRepository::class.java.simpleName

        private const val PREFS_NAME = "com.talviren.franceinter.preferences.playlist"

        private const val KEY_HAS_AODS_TO_RESUME = "key.has.aods.to.resume"
    }

    /**
     * Whether there are aods to resume.
     */
    @get:Synchronized
    @set:Synchronized
    var hasAodsToResume: Boolean
        get() = getBoolean(KEY_HAS_AODS_TO_RESUME)
        set(hasAodsToResume) {
            // The success result is dropped, so a failed write goes unnoticed and later reads
            // return false until a store succeeds.
            storeBooleanAsync(KEY_HAS_AODS_TO_RESUME, hasAodsToResume)
        }
}
