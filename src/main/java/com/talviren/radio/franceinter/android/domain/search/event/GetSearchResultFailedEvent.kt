/*
 * Posted when a search fails, wrapping the data-layer exception in a DomainException.
 */
package com.talviren.radio.franceinter.android.domain.search.event

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent
import com.talviren.radio.franceinter.android.domain.exception.DomainException

class GetSearchResultFailedEvent(domainException: DomainException) :
    AbstractFailedEvent(domainException)
