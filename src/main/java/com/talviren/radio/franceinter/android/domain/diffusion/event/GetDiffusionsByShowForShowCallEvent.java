/*
 * Request event for a show's diffusions, holding the showId and a limit;
 * GetLastDiffusionsForShowUseCase sends a limit of 5.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetDiffusionsByShowForShowCallEvent extends AbstractBaseEvent
{
    public final String showId;
    public final int limit;

    public GetDiffusionsByShowForShowCallEvent(String showId, int limit) {
        this.showId = showId;
        this.limit = limit;
    }
}
