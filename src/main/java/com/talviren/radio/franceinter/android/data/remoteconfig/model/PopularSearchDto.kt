package com.talviren.radio.franceinter.android.data.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * A popular search keyword offered as a suggestion, from the remote config.
 */
data class PopularSearchDto(
    @SerializedName("keyword")
    val keyword: String
)
