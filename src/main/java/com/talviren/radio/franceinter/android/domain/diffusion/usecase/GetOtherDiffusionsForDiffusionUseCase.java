/*
 * Requests a page of a show's diffusions linked to a given diffusion by posting a
 * GetDiffusionsByShowForDiffusionCallEvent. The caller supplies showId, diffusionId and
 * currentOffset, while the page size is fixed. diffusionDomain arrives by field injection.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowForDiffusionCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetOtherDiffusionsForDiffusionUseCase extends AbstractUseCase
{
    /**
     * Every request built by exec carries this page size of 20; the constant is public, so other
     * code can read it.
     */
    public static final int PAGE_SIZE = 20;

	@Inject
	public DiffusionDomain diffusionDomain;

    @Inject
    public GetOtherDiffusionsForDiffusionUseCase(EventBus eventBus){
        super(eventBus);
    }

    /**
     * currentOffset is passed through as it is, with no check for negative values.
     */
    public void exec(String showId, String diffusionId, int currentOffset){
        post(new GetDiffusionsByShowForDiffusionCallEvent(showId, diffusionId, currentOffset,
                PAGE_SIZE));
    }
}
