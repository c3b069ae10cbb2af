/*
 * Pairs a show's id and name with a web URL, made Parcelable by Parcelize so it can travel in a
 * Bundle or Intent.
 */
package com.talviren.radio.franceinter.android.data.remoteconfig.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionToWeb(
    @SerializedName("show_id")
    val showId: String,
    @SerializedName("show_name")
    val showName: String,
    @SerializedName("url")
    val url: String,
) : Parcelable
