/*
 * Keeps the app context entity in SharedPreferences under two boolean keys and caches it in memory
 * after the first read. getAppContext builds the entity from prefs only while the cache is empty,
 * and storeAppContext writes both keys and then replaces the cache. Both methods lock on the same
 * instance, so a read never interleaves with a write. Any failure is logged and rethrown as
 * DataException.
 */
package com.talviren.radio.franceinter.android.data.appcontext

import android.util.Log
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.appcontext.entity.AppContextEntity
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

/**
 * The application context datastore (local storage implemented using SharedPreferences).
 */
class AppContextDatastore @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) {

    /**
     * Null until the first successful read or store; after that, getAppContext returns this same
     * object without touching prefs.
     */
    private var appContext: AppContextEntity? = null

    /**
     * Gets the application context from prefs.
     * @return the application context
     * @throws DataException if unexpected error
     */
    @Throws(DataException::class)
    fun getAppContext(): AppContextEntity {
        synchronized(this) {
            try {
                if (appContext == null) {
                    appContext = AppContextEntity().also {
                        it.isFirstLaunchDone = sharedPreferencesManager.getBoolean(
                            PREFS_APP_FIRST_LAUNCH_DONE_KEY
                        )
                        it.isHuaweiProtectedAppActivationAsked = sharedPreferencesManager.getBoolean(
                            PREFS_APP_PROTECTED_APP_ACTIVATION_ASKED
                        )
                    }
                }
                // Non-null here because the branch above either assigned it or threw.
                return appContext!!
            } catch (exception: Exception) {
                Log.w(LOG_TAG, "Error when getting app context from local storage.", exception)
                throw DataException(cause = exception)
            }
        }
    }

    /**
     * Stores the application context into prefs.
     * @param appContext the application context
     * @throws DataException if unexpected error
     */
    @Throws(DataException::class)
    fun storeAppContext(appContext: AppContextEntity) {
        synchronized(this) {
            try {
                sharedPreferencesManager.storeBoolean(
                    PREFS_APP_FIRST_LAUNCH_DONE_KEY, appContext.isFirstLaunchDone
                )
                sharedPreferencesManager.storeBoolean(
                    PREFS_APP_PROTECTED_APP_ACTIVATION_ASKED, appContext.isHuaweiProtectedAppActivationAsked
                )
                // The cache is replaced only after both writes succeed. If the second write
                // throws, the first key stays written while the cache keeps the old entity. The
                // caller's object is kept by reference, so later changes to it show up in
                // getAppContext without being persisted.
                this.appContext = appContext
            } catch (exception: Exception) {
                Log.w(LOG_TAG, "Error when storing app context in local storage.", exception)
                throw DataException(cause = exception)
            }
        }
    }

    private companion object {
        private val LOG_TAG = AppContextDatastore::class.java.simpleName

        private const val PREFS_APP_FIRST_LAUNCH_DONE_KEY = "appContextFirstLaunchDone"
        private const val PREFS_APP_PROTECTED_APP_ACTIVATION_ASKED = "appContextProtectedAppActivationAsked"
    }
}
