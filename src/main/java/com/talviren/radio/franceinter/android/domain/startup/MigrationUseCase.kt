package com.talviren.radio.franceinter.android.domain.startup

import android.util.Log

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Migrates locally stored data from the previously saved data version up to [DATA_VERSION].
 * Version 1 moves the favourite show ids, formerly stored unordered in a string set, to the
 * favourite show datastore.
 */
class MigrationUseCase @Inject constructor(
    private val favouriteShowDatastore: FavouriteShowDatastore,
    private val sharedPreferencesManager: SharedPreferencesManager
) : CoroutineScope by MainScope() {

    companion object {
        private const val VERSION_CODE_KEY = "VERSION_CODE_KEY"
        private const val OLD_UNORDERED_FAVORITE_SHOW_IDS_KEY = "FAVOURITE_SHOW_IDS_KEY"
        private const val DEFAULT_MIGRATION_VERSION = 0
        private const val DATA_VERSION = 1
        private const val MIGRATION_VERSION_1 = 1
        private const val LOG_TAG = "MigrationUseCase"
    }

    private val migration1 = object : DataMigration(MIGRATION_VERSION_1) {
        override fun migrate() {
            // Copied into a HashSet before listing so the list is built from a separate set; the
            // resulting order is unspecified, and a missing key gives an empty list.
            val favoriteShowIds =
                HashSet(sharedPreferencesManager.getStringSet(OLD_UNORDERED_FAVORITE_SHOW_IDS_KEY, HashSet())).toList()
            favouriteShowDatastore.setFavouriteShowIds(favoriteShowIds)
        }
    }

    private fun saveVersion(version: Int) {
        sharedPreferencesManager.storeInt(VERSION_CODE_KEY, version)
    }

    fun getPreviousVersion(default: Int) =
        sharedPreferencesManager.getInt(VERSION_CODE_KEY, default)

    /**
     * Runs the known migrations asynchronously on the IO dispatcher.
     */
    fun migrateWithOrder() {
        launch(Dispatchers.IO) {
            migrateWithOrder(
                listOf(migration1),
                DATA_VERSION,
                DEFAULT_MIGRATION_VERSION
            )
        }
    }

    /**
     * @param migrations the list of migrations to execute, must be ordered
     * @param dataVersion the data version. It must be greater or equal to the highest version of each migration ITEM
     */
    fun migrateWithOrder(
        migrations: List<DataMigration>,
        dataVersion: Int,
        defaultVersion: Int
    ) {
        // Without a stored version the default applies, so a fresh install with default 0 and data
        // version 1 runs migration 1.
        val datePreviousVersion = getPreviousVersion(defaultVersion)

        // A stored version newer than this code knows is rejected instead of silently skipping
        // migrations.
        if (datePreviousVersion > dataVersion) {
            throw IllegalArgumentException("dataVersion incorrect. It should be >= $datePreviousVersion")
        }

        if (datePreviousVersion == dataVersion) {
            return
        }

        Log.d(LOG_TAG, "Starting migrations from $datePreviousVersion to $dataVersion")
        // Only migrations newer than the stored version run, in list order; with stored 0 and
        // target 1, migration 1 runs once.
        migrations.filter { it.version > datePreviousVersion }.forEach {
            Log.d(LOG_TAG, "migrating ${it.version}")
            it.migrate()
        }
        Log.d(LOG_TAG, "migrations finished")

        // Saved only after every migration returns; if one throws, the version stays old and all
        // pending migrations run again next time.
        saveVersion(dataVersion)
    }

    /**
     * version is the data version this step brings the data to; it should be unique and no higher
     * than the target data version.
     */
    abstract class DataMigration(val version: Int) {
        abstract fun migrate()
    }
}
