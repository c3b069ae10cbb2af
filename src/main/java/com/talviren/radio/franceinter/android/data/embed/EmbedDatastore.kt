package com.talviren.radio.franceinter.android.data.embed

import com.talviren.radio.franceinter.android.data.embed.model.EmbedBlacklistEntry
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import javax.inject.Inject

/**
 * Embed datastore. Provides the `embed` configurations read from the remote config.
 */
class EmbedDatastore @Inject constructor(
    private val remoteConfigDatastore: RemoteConfigDatastore,
) {

    /** Get the embed entries to blacklist. */
    fun getEmbedBlacklist(): List<EmbedBlacklistEntry> = remoteConfigDatastore.getEmbedBlacklist() ?: emptyList()
}
