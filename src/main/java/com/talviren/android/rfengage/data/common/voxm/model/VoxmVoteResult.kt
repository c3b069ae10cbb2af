/*
 * Gson-mapped tally for one vote option: its id, label, position, count and percentage, each null
 * when absent from the response.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

data class VoxmVoteResult(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("percentage") val percentage: Int? = null
)
