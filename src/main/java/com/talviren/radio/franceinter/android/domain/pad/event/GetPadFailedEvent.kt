/*
 * Failure reply for a pad request, carrying the DomainException that wraps the underlying
 * DataException.
 */
package com.talviren.radio.franceinter.android.domain.pad.event

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent
import com.talviren.radio.franceinter.android.domain.exception.DomainException

class GetPadFailedEvent(
    domainException: DomainException,
) : AbstractFailedEvent(domainException)
