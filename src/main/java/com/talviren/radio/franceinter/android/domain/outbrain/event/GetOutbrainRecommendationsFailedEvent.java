/*
 * Failure message posted when an Outbrain fetch fails; the SDK's exception arrives wrapped in a
 * DomainException handed to the failed-event base class.
 */
package com.talviren.radio.franceinter.android.domain.outbrain.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetOutbrainRecommendationsFailedEvent extends AbstractFailedEvent {

    public GetOutbrainRecommendationsFailedEvent(DomainException domainException) {
        super(domainException);
    }

}
