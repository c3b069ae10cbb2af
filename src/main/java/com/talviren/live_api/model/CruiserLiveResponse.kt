/*
 * Groups past, current and upcoming live entries that Gson parses.
 */
package com.talviren.live_api.model

import com.google.gson.annotations.SerializedName

data class CruiserLiveResponse(
    @SerializedName("prev") var prev: List<LiveMetadata>?,
    @SerializedName("now") var now: LiveMetadata?,
    @SerializedName("next") var next: List<LiveMetadata>?,
    @SerializedName("delayToRefresh") var delayToRefreshInMilliSec: Long?
)
