package com.talviren.radio.franceinter.android.data.embed.model

import com.google.gson.annotations.SerializedName

/**
 * An embed type not to render, from the remote config, for the app versions between minVersion and
 * maxVersion (each bound optional and inclusive).
 */
data class EmbedBlacklistEntry(
    @SerializedName("type")
    val type: String,
    @SerializedName("min_version")
    val minVersion: Int? = null,
    @SerializedName("max_version")
    val maxVersion: Int? = null
)
