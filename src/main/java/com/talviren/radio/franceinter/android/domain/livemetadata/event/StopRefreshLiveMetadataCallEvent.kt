/*
 * Event naming the LiveMetadataClient to stop refreshing; as a data class, it compares by that
 * client.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient

data class StopRefreshLiveMetadataCallEvent(val client: LiveMetadataClient) : AbstractBaseEvent()
