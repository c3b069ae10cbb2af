/*
 * Request event carrying the identifier of the diffusion whose history is wanted; it is fixed at
 * construction.
 */
package com.talviren.radio.franceinter.android.domain.history.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetDiffusionHistoryCallEvent extends AbstractBaseEvent {

    public final String diffusionId;

    public GetDiffusionHistoryCallEvent(String diffusionId) {
        super();
        this.diffusionId = diffusionId;
    }
}
