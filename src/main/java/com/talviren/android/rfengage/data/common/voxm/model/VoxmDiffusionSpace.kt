/*
 * Holds one diffusion space record that Gson reads from JSON, mapping each snake_case key to a
 * camelCase property.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so the object can be built with no arguments.
 */
data class VoxmDiffusionSpace(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("channel_id") val channelId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("segment") val segment: Int? = null,
    @SerializedName("status") val status: String? = null,
)
