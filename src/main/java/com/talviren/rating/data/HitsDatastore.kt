/*
 * Keeps a per-tag hit counter in private shared preferences under a prefixed key; an unrecorded
 * tag reads as 0 and each hit adds one.
 */
package com.talviren.rating.data

import android.content.Context

internal class HitsDatastore(context: Context) {

    companion object {
        private const val PREFS_NAME = "com.radiofance.rating.hits.prefs.name"
        private const val PREFS_HIT_TAG_KEY_PREFIX = "HIT_TAG_KEY_"
    }


    private val preferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun getKey(tag: String) = PREFS_HIT_TAG_KEY_PREFIX + tag

    fun getHitCount(tag: String): Int = preferences.getInt(getKey(tag), 0)

    fun addHit(tag: String) {
        // Empty tags are ignored, so they never gain a count.
        if (tag.isEmpty()) return
        val nextValue = getHitCount(tag) + 1
        preferences.edit().putInt(getKey(tag), nextValue).apply()
    }

    fun clear() = preferences.edit().clear().apply()
}
