/*
 * Failure event for a diffusion request. The DomainException goes to the superclass, and the
 * diffusionId is kept in a public final field to identify the request.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetDiffusionFailedEvent extends AbstractFailedEvent
{
    public final String diffusionId;

    public GetDiffusionFailedEvent(DomainException e, String diffusionId){
        super(e);
        this.diffusionId = diffusionId;
    }
}
