/*
 * Turns an RFEngage SDK interaction into a parcelable value object, converting its date strings
 * into Date values. The injected Mapper reads the diffusion date from the interaction's JSON
 * payload through Gson, so a missing or malformed payload leaves the end date as the diffusion
 * date.
 */
package com.talviren.radio.franceinter.android.data.interaction

import android.os.Parcelable
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.radio.franceinter.android.ui.utils.TimeUtils

import java.util.Date

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionDto(
    val id: Int,
    val uuid: String,
    val apiKey: String,
    val question: String,
    val imageUrl: String?,
    val diffusionDate: Date? = null,
    val endDate: Date? = null
) : Parcelable {

    companion object {
        private const val LOG_TAG = "InteractionDto"
    }

    class Mapper @Inject constructor(
        val gson: Gson
    ) {
        // Prefers the diffusion date from the JSON payload, falls back to the end date
        private fun getDiffusionDate(interaction: RFEngageInteraction): Date? =
            try {
                // A null or empty payload yields null here, so the elvis below uses the end date
                // instead.
                interaction.payload?.takeIf(String::isNotEmpty)?.let { payload ->
                    gson.fromJson(interaction.payload, RFEngageInteractionPayload::class.java).let { rfEngageInteractionPayload ->
                        TimeUtils.parseSimpleDate(rfEngageInteractionPayload.diffusionDate)
                    }
                }
            } catch (exception: JsonSyntaxException) {
                // Only JSON syntax errors are caught and logged; the fallback to the end date then
                // applies.
                Log.w(LOG_TAG, "Date parsing failed", exception)
                null
            } ?: TimeUtils.parseWebDate(interaction.endDateString)

        /**
         * A null text becomes an empty question. The end date is parsed on its own, so without a
         * payload date both dates hold the same value.
         */
        fun fromRFEngageInteraction(interaction: RFEngageInteraction): InteractionDto =
            with(interaction) {
                InteractionDto(
                    id = id,
                    uuid = uuid,
                    apiKey = apiKey,
                    question = text.orEmpty(),
                    imageUrl = imagedUrl,
                    diffusionDate = getDiffusionDate(interaction),
                    endDate = TimeUtils.parseWebDate(endDateString)
                )
            }
    }
}
