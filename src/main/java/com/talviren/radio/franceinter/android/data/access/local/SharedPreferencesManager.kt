/*
 * Stores typed values in a private preferences file and prefixes every key with the file name
 * before each read and write, so callers pass short keys. Lists of strings are saved as Gson JSON
 * strings, so storeStringList and getStringList must be used as a pair. Sets use the platform's
 * own string-set type. Each store method edits with apply, logs any exception and returns false
 * instead of throwing.
 */
package com.talviren.radio.franceinter.android.data.access.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.HashSet

import javax.inject.Inject

@Suppress("TooManyFunctions")
class SharedPreferencesManager @Inject constructor(context: Context) {

    private val gson = Gson()
    /**
     * Opened once in init with MODE_PRIVATE, so only this app can read it.
     */
    private val mSettings: SharedPreferences

    init {
        mSettings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Checks the prefixed key, so a key written here without the prefix is not found.
     */
    operator fun contains(key: String): Boolean {
        return mSettings.contains(PREFS_NAME + key)
    }

    fun getBoolean(key: String): Boolean {
        return mSettings.getBoolean(PREFS_NAME + key, false)
    }

    fun getBoolean(key: String, z: Boolean): Boolean {
        return mSettings.getBoolean(PREFS_NAME + key, z)
    }

    fun getInt(key: String, i: Int): Int {
        return mSettings.getInt(PREFS_NAME + key, i)
    }

    fun getLong(key: String, i: Long): Long {
        return mSettings.getLong(PREFS_NAME + key, i)
    }

    /**
     * Returns an empty string both when the key is absent and when the stored value is null, so
     * callers cannot tell these cases apart.
     */
    fun getString(key: String): String {
        return mSettings.getString(PREFS_NAME + key, "") ?: ""
    }

    /**
     * With no stored value, Gson gets a null string and returns null. Entries must have been stored
     * as JSON by storeStringList.
     */
    fun getStringList(key: String): List<String>? {
        return gson.fromJson<List<String>>(
            mSettings.getString(PREFS_NAME + key, null),
            LIST_STRING_GSON_TYPE
        )
    }

    /**
     * When the key is missing, the default is returned unchanged. Otherwise the set comes back as
     * SharedPreferences holds it.
     */
    fun getStringSet(key: String, defValue: Set<String>): Set<String>? {
        return mSettings.getStringSet(PREFS_NAME + key, defValue)
    }

    @Suppress("TooGenericExceptionCaught")
    fun storeBoolean(key: String, value: Boolean): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putBoolean(PREFS_NAME + key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeBoolean: ", e)
            false
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun storeInt(key: String, value: Int): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putInt(PREFS_NAME + key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeInt: ", e)
            false
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun storeLong(key: String, value: Long): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putLong(PREFS_NAME + key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeLong: ", e)
            false
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun storeString(key: String, value: String?): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putString(PREFS_NAME + key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeString: ", e)
            false
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun storeStringList(key: String, value: List<String>): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putString(PREFS_NAME + key, gson.toJson(value))
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeStringList: ", e)
            false
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun storeStringSet(key: String, value: HashSet<String>): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putStringSet(PREFS_NAME + key, value)
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeStringSet: ", e)
            false
        }
    }

    companion object {
        /**
         * Used both as the file name and as the key prefix, for example key "x" is stored as
         * "com.talviren.franceinter.preferences" + "x". Changing it makes existing data
         * unreadable.
         */
        private const val PREFS_NAME = "com.talviren.franceinter.preferences"
        private val LOG_TAG = SharedPreferencesManager::class.java.simpleName
        /**
         * An anonymous TypeToken subclass keeps the List<String> type argument that erasure would
         * drop, so Gson can rebuild a list of strings.
         */
        private val LIST_STRING_GSON_TYPE =
            object : TypeToken<List<String>>() {}.type
    }
}
