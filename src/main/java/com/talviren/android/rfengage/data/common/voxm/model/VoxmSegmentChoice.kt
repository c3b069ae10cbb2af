/*
 * Gson-mapped record of a device's choices for one channel segment, with chosen ids nested under
 * content.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

internal data class VoxmSegmentChoice(
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("segment") val segmentId: Int,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("content") val segmentContent: VoxmSegmentContent
)
