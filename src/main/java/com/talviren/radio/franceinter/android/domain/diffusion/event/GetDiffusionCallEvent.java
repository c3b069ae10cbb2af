/*
 * Immutable request event holding a diffusion id and a parseBody flag. Both are set once in the
 * constructor and read through public final fields.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetDiffusionCallEvent extends AbstractBaseEvent
{
    public final String diffusionId;
    public final boolean parseBody;

    public GetDiffusionCallEvent(String diffusionId, boolean parseBody) {
        this.diffusionId = diffusionId;
        this.parseBody = parseBody;
    }
}
