/*
 * Builds a LiveMetadataDto from the API's LiveMetadata together with a live-video flag and a list
 * of communications supplied by the caller.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.mapper

import com.talviren.live_api.model.LiveMetadata
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataDto
import javax.inject.Inject

class LiveMetadataMapper @Inject constructor() {

    /**
     * A null metadata still yields a DTO: every API-derived field becomes null, while hasLiveVideo
     * and communications always come from the arguments, and the list reference is stored as
     * given.
     */
    fun toLiveMetadataDto(
        metadata: LiveMetadata?,
        hasLiveVideo: Boolean,
        communications: List<CommunicationDto>
    ) = LiveMetadataDto(
        cover = metadata?.cover,
        endTime = metadata?.endTime,
        firstLine = metadata?.firstLine,
        firstLineUuid = metadata?.firstLineUuid,
        secondLine = metadata?.secondLine,
        secondLineUuid = metadata?.secondLineUuid,
        secondLineUuids = metadata?.secondLineUuids,
        showId = metadata?.showId,
        startTime = metadata?.startTime,
        hasLiveVideo = hasLiveVideo,
        communications = communications
    )
}
