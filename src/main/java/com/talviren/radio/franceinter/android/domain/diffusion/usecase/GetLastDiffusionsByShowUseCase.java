package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetLastDiffusionsCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts last-diffusion requests for a show on the event bus; results arrive as separate succeed or
 * failed events.
 */
public class GetLastDiffusionsByShowUseCase extends AbstractUseCase {
    /**
     * Fixed page size sent with every request from this use case.
     */
    private static final int LIMIT_GET_DIFFUSIONS_BY_SHOW = 20;

    @Inject
    public DiffusionDomain diffusionDomain;

    @Inject
    public GetLastDiffusionsByShowUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Start get last diffusions of a show for 1st page search
     *
     * @param showId Show ID
     */
    public void exec(String showId) {
        // Pages start at 0, so this asks for the first 20 diffusions.
        exec(showId, 0);
    }

    /**
     * Start get last diffusions of a show for a page
     *
     * @param showId Show ID
     * @param page   requested page
     */
    public void exec(String showId, int page) {
        // Only posts the call event; nothing here waits for or returns the result.
        post(new GetLastDiffusionsCallEvent(showId, page, LIMIT_GET_DIFFUSIONS_BY_SHOW));
    }
}
