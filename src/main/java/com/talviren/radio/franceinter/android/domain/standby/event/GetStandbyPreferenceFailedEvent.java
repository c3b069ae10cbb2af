/*
 * Bus event StandbyDomain posts when a standby preference read fails, for an unrecognised key or
 * an exception from the datastore.
 */
package com.talviren.radio.franceinter.android.domain.standby.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetStandbyPreferenceFailedEvent extends AbstractFailedEvent {

    public GetStandbyPreferenceFailedEvent(DomainException domainException) {
        super(domainException);
    }
}
