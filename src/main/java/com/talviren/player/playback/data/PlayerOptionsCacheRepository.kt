/*
 * Persists playback pitch and speed as floats in a private SharedPreferences file, returning 1.0
 * for either one that was never stored. Every key is prefixed with the preferences file name
 * before it is read, written or checked, so contains expects the bare key and adds the prefix
 * itself.
 */
package com.talviren.player.playback.data

import android.content.Context

/**
 * Cache storage of playback params
 */
class PlayerOptionsCacheRepository(context: Context) {
    private val settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun contains(key: String) = settings.contains("${PlayerOptionsCacheRepository.PREFS_NAME}$key")

    /**
     * Store a float value.
     */
    private fun storeFloat(key: String, value: Float) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        settings.edit().putFloat("$PREFS_NAME$key", value).apply()
    }

    /**
     * Returns a float value.
     */
    private fun getFloat(key: String, defaultValue: Float): Float =
        settings.getFloat("$PREFS_NAME$key", defaultValue)

    fun getPlaybackPitch() =
        getFloat(PLAYBACK_PITCH_PREFERENCES_KEY, DEFAULT_PLAYBACK_PITCH_VALUE)

    fun getPlaybackSpeed() =
        getFloat(PLAYBACK_SPEED_PREFERENCES_KEY, DEFAULT_PLAYBACK_SPEED_VALUE)

    fun storePlaybackPitch(pitch: Float) = storeFloat(PLAYBACK_PITCH_PREFERENCES_KEY, pitch)

    fun storePlaybackSpeed(pitch: Float) = storeFloat(PLAYBACK_SPEED_PREFERENCES_KEY, pitch)

    companion object {
        private const val PREFS_NAME = "com.talviren.player.preferences.playback"

        const val DEFAULT_PLAYBACK_PITCH_VALUE = 1.0f
        const val DEFAULT_PLAYBACK_SPEED_VALUE = 1.0f

        private const val PLAYBACK_PITCH_PREFERENCES_KEY = "PLAYBACK_PITCH_PREFERENCES_KEY"
        private const val PLAYBACK_SPEED_PREFERENCES_KEY = "PLAYBACK_SPEED_PREFERENCES_KEY"
    }
}
