/*
 * Event that carries a failed show lookup: the domain error goes to the base failed event,
 * together with the id of the show that was asked for.
 */
package com.talviren.radio.franceinter.android.domain.show.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetShowFailedEvent extends AbstractFailedEvent {

    public final String showId;


    public GetShowFailedEvent(DomainException domainException, String showId) {
        super(domainException);
        this.showId = showId;
    }
}
