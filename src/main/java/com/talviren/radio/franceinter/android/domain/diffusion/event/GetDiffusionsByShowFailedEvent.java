/*
 * Failure event for fetching a show's diffusions. It keeps the DomainException in the superclass
 * and the showId in a public final field.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetDiffusionsByShowFailedEvent extends AbstractFailedEvent
{
    public final String showId;

    public GetDiffusionsByShowFailedEvent(DomainException e, String showId){
        super(e);
        this.showId = showId;
    }
}
