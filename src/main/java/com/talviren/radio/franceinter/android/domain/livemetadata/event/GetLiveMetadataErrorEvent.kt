/*
 * Event that carries only a LiveMetadataClient and no error detail; as a data class, two instances
 * with equal clients are equal.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient

data class GetLiveMetadataErrorEvent(
    val liveMetadataClient: LiveMetadataClient
) : AbstractBaseEvent()
