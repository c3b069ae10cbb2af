/*
 * Wraps one private SharedPreferences file named prefName. Every key is stored as prefName plus
 * key, so prefName "player" with key "pos" is stored as "playerpos". Readers fall back to fixed
 * defaults when a key is missing. Writers queue the change with apply and return false only if
 * building the edit throws.
 */
package com.talviren.radio.franceinter.android.service.player

import android.content.Context
import android.content.SharedPreferences

/** SharedPreferences manager
 * @param context: The Context to retrieve SharedPreferences
 * @param prefName: Preferences name
 */
open class PersistentDatastore(val context: Context, private val prefName: String) {

    private val preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    fun getBoolean(key: String) = preferences.getBoolean(prefName + key, false)
    /**
     * A missing key returns -1, so a stored -1 cannot be told apart from an absent value.
     */
    fun getInt(key: String) = preferences.getInt(prefName + key, -1)
    fun getLong(key: String) = preferences.getLong(prefName + key, -1L)
    /**
     * A null result becomes an empty string, so a missing key and a stored empty string look the
     * same.
     */
    fun getString(key: String) = preferences.getString(prefName + key, null) ?: ""

    fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(prefName + key, defaultValue)

    /**
     * Android documents that the returned set must not be modified.
     */
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return preferences.getStringSet(prefName + key, defaultValue)
    }

    /**
     * apply returns before the disk write, so true means the change was queued, not that it was
     * persisted. A later write failure is not reported here.
     */
    fun storeBooleanAsync(key: String, value: Boolean): Boolean {
        return try {
            val editor = preferences.edit()
            editor.putBoolean(prefName + key, value)
            editor.apply()
            true
        } catch (exception: Exception) {
            false
        }
    }

    fun storeIntAsync(key: String, value: Int): Boolean {
        return try {
            val editor = preferences.edit()
            editor.putInt(prefName + key, value)
            editor.apply()
            true
        } catch (exception: Exception) {
            false
        }
    }

    fun storeLongAsync(key: String, value: Long): Boolean {
        return try {
            val editor = preferences.edit()
            editor.putLong(prefName + key, value)
            editor.apply()
            true
        } catch (exception: Exception) {
            false
        }
    }

    fun storeStringAsync(key: String, value: String): Boolean {
        return try {
            val editor = preferences.edit()
            editor.putString(prefName + key, value)
            editor.apply()
            true
        } catch (exception: Exception) {
            false
        }
    }

    fun storeStringSetAsync(key: String, value: Set<String>): Boolean {
        return try {
            val editor = preferences.edit()
            editor.putStringSet(prefName + key, value)
            editor.apply()
            true
        } catch (exception: Exception) {
            false
        }
    }
}
