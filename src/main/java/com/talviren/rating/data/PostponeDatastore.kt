/*
 * Stores a single postponement counter in its own private shared preferences; an unset counter
 * reads as 0, and POSTPONE_INFINITE (-1) marks an opt-out.
 */
package com.talviren.rating.data

import android.content.Context

internal class PostponeDatastore(context: Context) {

    companion object {
        private const val PREFS_NAME = "com.radiofance.rating.postpone.prefs.name"
        private const val PREFS_POSTPONE_COUNT_KEY = "PREFS_POSTPONE_COUNT_KEY"
        const val POSTPONE_INFINITE = -1
    }


    private val preferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clear() = preferences.edit().clear().apply()

    fun getCount(): Int = preferences.getInt(PREFS_POSTPONE_COUNT_KEY, 0)

    /**
     * apply() updates the in-memory value at once and writes to disk asynchronously.
     */
    fun setCount(count: Int) = preferences.edit().putInt(PREFS_POSTPONE_COUNT_KEY, count).apply()
}
