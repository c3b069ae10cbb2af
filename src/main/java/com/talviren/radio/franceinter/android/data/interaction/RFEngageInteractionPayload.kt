/*
 * Gson target for an interaction payload, mapping the diffusion_date key.
 */
package com.talviren.radio.franceinter.android.data.interaction

import com.google.gson.annotations.SerializedName

data class RFEngageInteractionPayload(
    @SerializedName("diffusion_date")
    val diffusionDate: String?
)
