/*
 * Wraps the app's default SharedPreferences with typed reads and writes, using keys exactly as
 * given. Reads fall back to a default when a key is absent. Writes go through an editor's apply,
 * and any exception is logged and reported as false.
 */
package com.talviren.radio.franceinter.android.data.access.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.preference.PreferenceManager

import javax.inject.Inject

@Suppress("TooGenericExceptionCaught")
class DefaultSharedPreferencesManager @Inject constructor(
    context: Context
) {

    /**
     * Resolved once at construction as the default preferences file for the given Context.
     */
    private val settings: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    operator fun contains(key: String): Boolean {
        return settings.contains(key)
    }

    /**
     * An absent key reads as false.
     */
    fun getBoolean(key: String): Boolean {
        return settings.getBoolean(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return settings.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return settings.getInt(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return settings.getString(key, defaultValue)
    }

    /**
     * apply commits in memory and writes to disk in the background, so true means the edit was
     * queued, not that it reached storage.
     */
    fun storeBoolean(key: String, value: Boolean): Boolean {
        return try {
            val editor: SharedPreferences.Editor = settings.edit()
            editor.putBoolean(key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeBoolean: ", e)
            false
        }
    }

    fun storeInt(key: String, value: Int): Boolean {
        return try {
            val editor: SharedPreferences.Editor = settings.edit()
            editor.putInt(key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeInt: ", e)
            false
        }
    }

    companion object {
        private val LOG_TAG = DefaultSharedPreferencesManager::class.java.simpleName
    }
}
