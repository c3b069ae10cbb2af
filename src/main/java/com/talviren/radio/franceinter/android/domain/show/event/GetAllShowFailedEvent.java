/*
 * Bus event reporting that a request for all shows failed, passing the DomainException cause to
 * the shared failed-event base.
 */
package com.talviren.radio.franceinter.android.domain.show.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetAllShowFailedEvent extends AbstractFailedEvent {

    public GetAllShowFailedEvent(DomainException domainException) {
        super(domainException);
    }
}
