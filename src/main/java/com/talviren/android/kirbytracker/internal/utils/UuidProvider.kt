/*
 * Returns one random UUID per install, generating it on first request and storing it in the
 * default shared preferences.
 */
package com.talviren.android.kirbytracker.internal.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import java.util.UUID

/**
 * Build a uuid v4 once and store it in the default shared preferences
 */
class UuidProvider(context: Context) {

    private val settings: SharedPreferences
    private val lock = Any()

    init {
        settings = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getUuid(): String {
        // The lock makes read-check-store atomic for callers sharing this instance, so concurrent
        // first calls cannot generate two ids.
        synchronized(lock) {

            val uuidRecovered = settings.getString(UUID_REF, "")

            uuidRecovered.let {
                if (it.isNullOrBlank()) {
                    val uuidGenerated = UUID.randomUUID().toString()
                    val editor = settings.edit()
                    editor.putString(UUID_REF, uuidGenerated)
                    // apply writes to disk later, but the in-memory preferences update at once, so
                    // the next call reads this id.
                    editor.apply()
                    return uuidGenerated
                }
                return it
            }
        }
    }

    companion object {
        private const val UUID_REF = "KIRBY_UUID_REF"
    }
}
