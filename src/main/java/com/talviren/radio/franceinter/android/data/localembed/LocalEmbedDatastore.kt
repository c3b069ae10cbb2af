/*
 * Persists a set of blacklisted embed strings under one shared-preferences key. The getter and the
 * store method are synchronized on the same instance, so a read and a write never overlap.
 */
package com.talviren.radio.franceinter.android.data.localembed

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import javax.inject.Inject

/**
 * Stores the embed blacklist in the shared preferences
 */
class LocalEmbedDatastore @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    val localEmbedBlacklist: HashSet<String>
        /**
         * Each read returns a new HashSet copy, so a caller can change it without touching the
         * stored set. A missing or null value gives an empty set.
         */
        @Synchronized get() = HashSet(
            sharedPreferencesManager.getStringSet(
                key = EMBED_BLACKLIST_KEY,
                defValue = hashSetOf<String>()
            ).orEmpty()
        )

    @Synchronized
    fun storeEmbedBlacklist(blacklist: HashSet<String>) {
        sharedPreferencesManager.storeStringSet(
            key = EMBED_BLACKLIST_KEY,
            value = blacklist
        )
    }

    /**
     * This separates a blacklist that was never stored from one stored empty, because the getter
     * returns an empty set in both cases.
     */
    fun isLocalBlackListInit(): Boolean =
        sharedPreferencesManager.contains(key = EMBED_BLACKLIST_KEY)

    companion object {
        private const val EMBED_BLACKLIST_KEY = "EMBED_BLACKLIST_KEY"
    }
}
