/*
 * Stores strings in one private SharedPreferences file, with every key prefixed by the file name.
 * get reads the stored string and parses it with the injected Gson into the requested class, while
 * getString and storeString work with raw strings.
 */
package com.talviren.android.rfengage.data.common

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named

class SharedPreferencesManager @Inject constructor(
    @Named("inject.named.rfengage.gson") private val gson: Gson,
) {
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun <T> get(context: Context, key: String, classOfT: Class<T>): T {
        // A missing key is read as an empty string before it is parsed.
        return gson.fromJson(getSharedPreferences(context).getString("$PREFS_NAME$key", "").orEmpty(), classOfT)
    }

    fun getString(context: Context, key: String): String? {
        return getSharedPreferences(context).getString("$PREFS_NAME$key", null)
    }

    fun storeString(context: Context, key: String, value: String?): Boolean {
        return try {
            // apply() writes in the background, so true means the edit was queued, not that it
            // reached disk.
            getSharedPreferences(context).edit().apply {
                // A null value removes the key, as SharedPreferences does for putString.
                putString("$PREFS_NAME$key", value)
                apply()
            }
            true
        } catch (exception: Exception) {
            // Any failure is logged and reported as false instead of being thrown.
            Log.w(LOG_TAG, "storeString: ", exception)
            false
        }
    }

    companion object {
        private const val LOG_TAG = "SharedPreferences"
        private const val PREFS_NAME = "com.talviren.android.rfengage.preferences"
    }
}
