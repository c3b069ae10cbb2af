/*
 * Describes one show's settings read from JSON, including an API key and a promotion flag, and is
 * Parcelable so it can cross Android component boundaries.
 */
package com.talviren.radio.franceinter.android.data.remoteconfig.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoxmShowDto(
    @SerializedName("show_id")
    val showId: String,
    @SerializedName("show_name")
    val showName: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("programs_day_promote")
    val programsDayPromote: Boolean,
    @SerializedName("permanent_segment_id")
    val permanentSegmentId: Int?,
) : Parcelable
