package com.talviren.radio.franceinter.android.domain.path.event

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent
import com.talviren.radio.franceinter.android.domain.exception.DomainException

/**
 * Failure event pairing the domain exception with the requested URL, so listeners can match it.
 */
class GetPathFailedEvent(domainException: DomainException, val url: String) : AbstractFailedEvent(domainException)
