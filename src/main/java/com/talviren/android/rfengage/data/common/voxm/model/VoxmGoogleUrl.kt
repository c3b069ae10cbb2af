/*
 * Holds a url and its data_id read from JSON; both are nullable but have no defaults, so Kotlin
 * callers must pass both.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

data class VoxmGoogleUrl(
    @SerializedName("url") val url: String?,
    @SerializedName("data_id") val dataId: String?,
)
