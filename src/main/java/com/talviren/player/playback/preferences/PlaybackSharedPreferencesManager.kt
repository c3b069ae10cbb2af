/*
 * Persists playback speed and pitch as floats in a private SharedPreferences file, and reads each
 * back with a default of 1.0 when nothing was stored. Every key is prefixed with the file name
 * before it reaches SharedPreferences, on write and on read alike, and contains applies the same
 * prefix.
 */
package com.talviren.player.playback.preferences

import android.content.Context
import android.content.SharedPreferences

internal class PlaybackSharedPreferencesManager(context: Context) {
    private val settings: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    operator fun contains(key: String): Boolean {
        return settings.contains(PREFS_NAME + key)
    }

    fun storePlaybackSpeed(playbackSpeed: Float) {
        storeFloat(PLAYBACK_SPEED_PREFERENCES_KEY, playbackSpeed)
    }

    fun storePlaybackPitch(playbackPitch: Float) {
        storeFloat(PLAYBACK_PITCH_PREFERENCES_KEY, playbackPitch)
    }

    val playbackSpeed: Float
        get() {
            return getFloat(PLAYBACK_SPEED_PREFERENCES_KEY, DEFAULT_PLAYBACK_SPEED_VALUE)
        }

    val playbackPitch: Float
        get() {
            return getFloat(PLAYBACK_PITCH_PREFERENCES_KEY, DEFAULT_PLAYBACK_PITCH_VALUE)
        }

    private fun getFloat(key: String?, defValue: Float): Float {
        return settings.getFloat(PREFS_NAME + key, defValue)
    }

    private fun storeFloat(key: String?, value: Float) {
        // apply writes to disk asynchronously but updates the in-memory map at once, so a read
        // right after a store sees the new value.
        settings.edit().putFloat(PREFS_NAME + key, value).apply()
    }

    companion object {
        const val DEFAULT_PLAYBACK_SPEED_VALUE = 1.0f
        const val DEFAULT_PLAYBACK_PITCH_VALUE = 1.0f
        private const val PREFS_NAME = "com.talviren.player.preferences.playback"
        private const val PLAYBACK_SPEED_PREFERENCES_KEY = "PLAYBACK_SPEED_PREFERENCES_KEY"
        private const val PLAYBACK_PITCH_PREFERENCES_KEY = "PLAYBACK_PITCH_PREFERENCES_KEY"
    }
}
