/*
 * Turns a domain SegmentChoice into the VoxmSegmentChoice request model by copying the channel,
 * segment and device ids. The selected choice ids are copied into a new ArrayList, so the request
 * does not share the domain list.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegmentChoice
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegmentContent
import com.talviren.android.rfengage.domain.models.SegmentChoice
import javax.inject.Inject

internal class SegmentChoiceMapper @Inject constructor() {

    fun toEntity(segmentChoice: SegmentChoice) = VoxmSegmentChoice(
        channelId = segmentChoice.channelId,
        segmentId = segmentChoice.segmentId,
        deviceId = segmentChoice.deviceId,
        segmentContent = VoxmSegmentContent(choiceIds = ArrayList(segmentChoice.segmentContent.choiceIds)),
    )
}
