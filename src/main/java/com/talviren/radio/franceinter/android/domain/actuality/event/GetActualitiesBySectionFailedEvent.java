/*
 * Reports on the EventBus that fetching actualities by section failed, handing its DomainException
 * to AbstractFailedEvent.
 */
package com.talviren.radio.franceinter.android.domain.actuality.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetActualitiesBySectionFailedEvent extends AbstractFailedEvent {

    public GetActualitiesBySectionFailedEvent(DomainException domainException) {
        super(domainException);
    }

}
