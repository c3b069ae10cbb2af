/*
 * Holds live metadata, where the API-derived fields are nullable vars that can be changed after
 * construction, while hasLiveVideo and communications are fixed vals.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.model

import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto

class LiveMetadataDto(
    var cover: String?,
    var endTime: Long?,
    var firstLine: String?,
    var firstLineUuid: String?,
    var secondLine: String?,
    var secondLineUuid: String?,
    var secondLineUuids: List<String>?,
    var showId: String?,
    var startTime: Long?,
    val hasLiveVideo: Boolean,
    val communications: List<CommunicationDto>
)
