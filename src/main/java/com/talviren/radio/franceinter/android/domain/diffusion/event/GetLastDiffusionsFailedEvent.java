/*
 * Failure event that carries the domain exception through AbstractFailedEvent plus the showId, so
 * subscribers can match the failure to the show whose request failed.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetLastDiffusionsFailedEvent extends AbstractFailedEvent {

    public final String showId;

    public GetLastDiffusionsFailedEvent(DomainException exception, String showId) {
        super(exception);
        this.showId = showId;
    }
}
