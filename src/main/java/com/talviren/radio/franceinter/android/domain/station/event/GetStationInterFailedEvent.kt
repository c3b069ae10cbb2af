/*
 * Failure reply to a station request, carrying a domain exception that wraps the data error that
 * was raised.
 */
package com.talviren.radio.franceinter.android.domain.station.event

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent
import com.talviren.radio.franceinter.android.domain.exception.DomainException

class GetStationInterFailedEvent(domainException: DomainException) : AbstractFailedEvent(domainException)
