package com.talviren.android.rfengage.ui.model

import com.talviren.android.rfengage.domain.models.SegmentContent

/**
 * Params for sending a segment choice.
 *
 * @param channelId Radio channel id to send the choice to.
 * @param segmentId Id of the segment.
 * @param deviceId Id of the device.
 * @param segmentContentDto Send segment content.
 */
internal data class SegmentChoice(
    val channelId: Int,
    val segmentId: Int,
    val deviceId: String,
    val segmentContentDto: SegmentContent,
)
