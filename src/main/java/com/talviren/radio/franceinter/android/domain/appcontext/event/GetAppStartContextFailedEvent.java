/*
 * The failure side of the start-context request: it adds no state and passes the domain exception
 * to the failed-event base.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public final class GetAppStartContextFailedEvent extends AbstractFailedEvent {

    public GetAppStartContextFailedEvent(DomainException domainException) {
        super(domainException);
    }
}
