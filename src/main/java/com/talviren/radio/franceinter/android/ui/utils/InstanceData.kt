package com.talviren.radio.franceinter.android.ui.utils

import java.util.UUID

/**
 * Generic storage.
 */
class InstanceData {
    /**
     * Values of different types share one key space, so a put of any type replaces the previous
     * value for that key.
     */
    private val data = mutableMapOf<String, Any>()

    /**
     * Put a boolean value for a key.
     *
     * @param key Key to record
     * @param value Value of the data
     */
    fun putBoolean(key: String, value: Boolean) {
        data[key] = value
    }

    /**
     * Put an integer value for a key.
     *
     * @param key Key to record
     * @param value Value of the data
     */
    fun putInt(key: String, value: Int) {
        data[key] = value
    }

    /**
     * Put a string value for a key.
     *
     * @param key Key to record
     * @param value Value of the data
     */
    fun putString(key: String, value: String) {
        data[key] = value
    }

    /**
     * Get a boolean value for a key. Will return the fallback value if no value has previously
     * been recorded for the key. Will return the fallback if the key has a non-boolean value.
     *
     * @param key Key to record
     * @param fallback Fallback value
     * @return Boolean value, based on the fallback
     */
    fun getBoolean(key: String, fallback: Boolean): Boolean =
        data[key] as? Boolean ?: fallback

    /**
     * Get an integer value for a key. Will return 0 if no value has previously been recorded for
     * the key. Will return 0 if the key has a non-integer value.
     *
     * @param key Key to record
     * @return Integer value or 0
     */
    fun getInt(key: String): Int =
        getInt(key, 0)

    /**
     * An Int stored here is never returned by getLong, and a Long is never returned by getInt,
     * since the casts are exact-type.
     */
    fun getInt(key: String, fallback: Int): Int =
        data[key] as? Int ?: fallback

    /**
     * Get a long integer value for a key, using a given fallback. Will return the given fallback
     * if no value has previously been recorded for the key. Will return the fallback if the key
     * has a non-Long value.
     *
     * @param key Key to record
     * @param fallback Fallback value
     * @return Long value
     */
    fun getLong(key: String, fallback: Long): Long =
        data[key] as? Long ?: fallback

    /**
     * Get a string value for a key. Will return null if no value has previously been recorded for
     * the key. Will also return null if the key has a non-string.
     *
     * @param key Key to record
     * @return String value or null
     */
    fun getString(key: String): String? =
        getString(key, null)

    /**
     * Get a string value for a key, using a given fallback. Will return the fallback if no value
     * has previously been recorded for the key. Will also return the fallback if the key has a
     * non-string.
     *
     * @param key Key to record
     * @param fallback Fallback value
     * @return String value, or the fallback
     */
    fun getString(key: String, fallback: String?): String? =
        data[key] as? String ?: fallback

    /**
     * Get a unique key that we can use to store [InstanceData] in other maps as a key.
     * If you need a stable key to stash a new instance of this class in a hash, use this key.
     */
    fun getKey(): String {
        return hashKey
    }

    /**
     * True only when nothing has been put yet; the key from getKey() exists regardless of content.
     */
    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * Generated once on first access and kept for the instance's lifetime, so the key stays stable
     * even as data changes, unlike a content-based hash.
     */
    private val hashKey by lazy {
        UUID.randomUUID().toString()
    }
}
