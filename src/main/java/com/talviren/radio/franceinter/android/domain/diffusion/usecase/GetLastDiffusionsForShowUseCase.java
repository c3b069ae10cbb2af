/*
 * Requests the most recent diffusions of a show by posting a GetDiffusionsByShowForShowCallEvent
 * with a fixed limit. diffusionDomain is filled by field injection, and the EventBus passes to the
 * superclass.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowForShowCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetLastDiffusionsForShowUseCase extends AbstractUseCase
{
	/**
	 * Every request from exec carries a limit of 5, and callers cannot change it.
	 */
	private static final int LIMIT_GET_DIFFUSIONS_BY_SHOW = 5;

	@Inject
	public DiffusionDomain diffusionDomain;

    @Inject
    public GetLastDiffusionsForShowUseCase(EventBus eventBus){
        super(eventBus);
    }

	/**
	 * Only the showId comes from the caller; it is passed on without any check.
	 */
	public void exec(final String showId) {
		post(new GetDiffusionsByShowForShowCallEvent(showId, LIMIT_GET_DIFFUSIONS_BY_SHOW));
	}
}
