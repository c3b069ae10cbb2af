/*
 * Event that pairs a LiveMetadataClient with the LiveMetadataDto built for it.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataDto

/**
 * Not a data class, so two instances holding the same client and DTO are still unequal.
 */
class GetLiveMetadataSucceedEvent(
    val liveMetadataClient: LiveMetadataClient,
    val liveMetadataDto: LiveMetadataDto
) : AbstractBaseEvent()
