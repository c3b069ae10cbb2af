/*
 * Describes a segment mapped by Gson from snake_case JSON keys. It carries its choices, text,
 * recording limit, testimonial, information-gathering settings, background images, and start and
 * end dates kept as raw strings. The gatherInformation flag sits beside an informationToGather
 * object that names which contact fields to collect.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * title, diffusionSpaceId and both date strings are the only parameters without defaults, so
 * direct construction must supply them.
 */
data class VoxmSegment(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("channel_id") val channelId: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("choices") val choices: List<VoxmChoice>? = emptyList(),
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String? = null,
    @SerializedName("max_recording_time") val maxRecordingTimeInSec: Int? = null,
    @SerializedName("testimonial_demanded") val testimonialDemanded: Boolean? = null,
    @SerializedName("testimonial") val testimonial: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("gather_information") val gatherInformation: Boolean? = null,
    @SerializedName("information_to_gather") val informationToGather: VoxmInformationToGather? =
        null,
    @SerializedName("background_url_default") val backgroundUrlDefault: String? = null,
    @SerializedName("background_url") val backgroundUrl: String? = null,
    @SerializedName("diffusion_space_id") val diffusionSpaceId: Int,
    @SerializedName("start_date") val startDateString: String,
    @SerializedName("end_date") val endDateString: String,
)
