/*
 * Holds two optional flags, active and mandatory, read from JSON by Gson.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

data class VoxmGatherLabel(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("mandatory") val mandatory: Boolean? = null,
)
