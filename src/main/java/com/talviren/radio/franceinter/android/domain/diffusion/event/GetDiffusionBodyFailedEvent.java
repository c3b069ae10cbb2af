/*
 * Failure event for a diffusion body request. It passes the DomainException to the superclass and
 * records, in a public final field, which diffusionId the failure belongs to.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetDiffusionBodyFailedEvent extends AbstractFailedEvent
{
    public final String diffusionId;

    public GetDiffusionBodyFailedEvent(DomainException e, String diffusionId){
        super(e);
        this.diffusionId = diffusionId;
    }
}
