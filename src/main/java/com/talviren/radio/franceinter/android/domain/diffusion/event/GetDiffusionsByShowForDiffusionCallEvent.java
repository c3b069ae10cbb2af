/*
 * Request event for a page of a show's diffusions tied to one diffusion. It holds showId,
 * diffusionId, currentOffset and pageSize, all fixed at construction.
 * GetOtherDiffusionsForDiffusionUseCase fills pageSize with its PAGE_SIZE of 20.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetDiffusionsByShowForDiffusionCallEvent extends AbstractBaseEvent
{
    public final String showId;
    public final String diffusionId;
    public final int currentOffset;
	public final int pageSize;

    public GetDiffusionsByShowForDiffusionCallEvent(String showId, String diffusionId, int currentOffset,
                                                    int pageSize) {
        this.showId = showId;
        this.diffusionId = diffusionId;
        this.currentOffset = currentOffset;
        this.pageSize = pageSize;
    }
}
