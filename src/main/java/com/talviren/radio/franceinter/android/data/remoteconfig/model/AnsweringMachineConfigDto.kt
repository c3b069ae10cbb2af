/*
 * Holds one answering-machine entry parsed from JSON by Gson, identifying a show and carrying its
 * phone number and display texts.
 */
package com.talviren.radio.franceinter.android.data.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class AnsweringMachineConfigDto(
    @SerializedName("show_id")
    val showId: String,
    @SerializedName("show_name")
    val showName: String,
    @SerializedName("tel_number")
    val phoneNumber: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
