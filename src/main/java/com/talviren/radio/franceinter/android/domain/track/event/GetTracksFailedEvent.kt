/*
 * Failure reply for a track request, carrying the DomainException that wraps the data-layer error.
 */
package com.talviren.radio.franceinter.android.domain.track.event

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent
import com.talviren.radio.franceinter.android.domain.exception.DomainException

data class GetTracksFailedEvent(
        val domainException: DomainException
) : AbstractFailedEvent(domainException)
