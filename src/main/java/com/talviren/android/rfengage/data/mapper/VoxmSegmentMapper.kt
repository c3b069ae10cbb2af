/*
 * Builds a domain Interaction from an API VoxmSegment and the caller's API key. It checks the
 * required fields first and then assembles the result, passing each choice to VoxmChoiceMapper,
 * the information-to-gather block to InformationToGatherMapper and the raw type string to getType.
 * A missing required field, a bad choice or an unknown type all surface as MapperException, so no
 * partly built Interaction is ever returned.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegment
import com.talviren.android.rfengage.domain.models.Interaction
import javax.inject.Inject

internal class VoxmSegmentMapper @Inject constructor() {

    companion object {
        const val TAG = "VoxmSegmentMapper"

        /**
         * getType matches the raw type strings exactly, so any difference, including letter case,
         * counts as an unknown type.
         */
        const val TYPE_SINGLE_CHOICE_QUESTION = "single_choice_question"
        const val TYPE_RECORDING_QUESTION = "recording_question"
        private const val DEFAULT_MAX_RECORDING_TIME_IN_SEC = 120
    }

    /**
     * The checks run in the order written, so when several fields are null the exception names the
     * first one. For example, a segment missing both uuid and type reports uuid.
     */
    operator fun invoke(apiKey: String, segment: VoxmSegment): Interaction {
        // All required fields are validated before any mapping takes place
        val id = segment.id ?: throw MapperException("Mapping failed in $TAG for id")
        val uuid = segment.uuid ?: throw MapperException("Mapping failed in $TAG for uuid")
        val channelId = segment.channelId
            ?: throw MapperException("Mapping failed in $TAG for channelId")
        val type = segment.type
            ?: throw MapperException("Mapping failed in $TAG for type")
        val choices = segment.choices
            ?: throw MapperException("Mapping failed in $TAG for choices")
        val status = segment.status
            ?: throw MapperException("Mapping failed in $TAG for status")
        val gatherInformation = segment.gatherInformation
            ?: throw MapperException("Mapping failed in $TAG for gatherInformation")
        val informationToGather = segment.informationToGather
            ?: throw MapperException("Mapping failed in $TAG for informationToGather")
        // Optional values have fallbacks: maxRecordingTimeInSec defaults to 120 seconds,
        // testimonial defaults to an empty string, and the image URL uses backgroundUrlDefault
        // when backgroundUrl is null.
        return Interaction(
            apiKey = apiKey,
            id = id,
            uuid = uuid,
            channelId = channelId,
            type = getType(
                type,
                segment.testimonialDemanded,
            ),
            choices = choices
                .map { VoxmChoiceMapper().invoke(it) },
            status = status,
            gatherInformation = gatherInformation,
            title = segment.title,
            text = segment.text,
            payload = segment.payload,
            maxRecordingTimeInSec = segment.maxRecordingTimeInSec ?: DEFAULT_MAX_RECORDING_TIME_IN_SEC,
            fieldsRequirement = InformationToGatherMapper().invoke(
                informationToGather,
            ),
            testimonial = segment.testimonial ?: "",
            imagedUrl = segment.backgroundUrl ?: segment.backgroundUrlDefault,
            diffusionSpaceId = segment.diffusionSpaceId,
            startDateString = segment.startDateString,
            endDateString = segment.endDateString,
        )
    }

    /**
     * A single_choice_question becomes Combined only when testimonialDemanded is exactly true, and
     * false or null gives Poll. A recording_question always gives Audio and ignores
     * testimonialDemanded. Any other string throws.
     */
    fun getType(type: String, testimonialDemanded: Boolean?): Interaction.Type {
        return when (type) {
            TYPE_SINGLE_CHOICE_QUESTION -> {
                if (testimonialDemanded == true) {
                    Interaction.Type.Combined
                } else {
                    Interaction.Type.Poll
                }
            }

            TYPE_RECORDING_QUESTION -> {
                Interaction.Type.Audio
            }

            else -> throw MapperException("Mapping failed in $TAG: unknown segment type ($type)")
        }
    }
}
