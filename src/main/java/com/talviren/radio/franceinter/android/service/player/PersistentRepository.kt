/*
 * Stores and reads strings, booleans and ints in a private SharedPreferences file named prefName,
 * with prefName prepended to every key in that file. Reads fall back to "" for strings, false (or
 * the given default) for booleans and -1 for ints when the key is absent. Each store method queues
 * its write with apply() and returns true, or returns false if building or applying the edit
 * throws.
 */
package com.talviren.radio.franceinter.android.service.player

import android.content.Context
import android.content.SharedPreferences

open class PersistentRepository(val context: Context, val prefName: String) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    fun getString(key: String) = preferences.getString(prefName + key, null) ?: ""

    fun getBoolean(key: String) = preferences.getBoolean(prefName + key, false)

    fun getBoolean(key: String, defaultValue: Boolean) =
        preferences.getBoolean(prefName + key, defaultValue)

    /**
     * -1 cannot be told apart from a stored -1, so callers that store negative values cannot
     * detect absence.
     */
    fun getInt(key: String) = preferences.getInt(prefName + key, -1)

    fun storeStringAsync(key: String, value: String): Boolean {
        return try {
            with(preferences.edit()) {
                putString(prefName + key, value)
                // apply() writes to disk in the background, so a true result means the change is
                // in memory and queued, not yet persisted.
                apply()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun storeIntAsync(key: String, value: Int): Boolean {
        return try {
            with(preferences.edit()) {
                putInt(prefName + key, value)
                apply()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun storeBooleanAsync(key: String, value: Boolean): Boolean {
        return try {
            with(preferences.edit()) {
                putBoolean(prefName + key, value)
                apply()
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
