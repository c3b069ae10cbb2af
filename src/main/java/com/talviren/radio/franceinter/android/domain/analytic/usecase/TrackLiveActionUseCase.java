/*
 * Use case whose exec wraps a live action and show title into a TrackLiveActionEvent and passes it
 * to the inherited post; its EventBus goes to the superclass constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.enums.LiveAction;
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackLiveActionEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TrackLiveActionUseCase extends AbstractUseCase {

    /**
     * Set by field injection after construction, so it is null while the constructor runs.
     */
    @Inject
    public AnalyticDomain analyticDomain;

    @Inject
    public TrackLiveActionUseCase(final EventBus bus) {
        super(bus);
    }

    /**
     * Builds a new event per call; both arguments are passed on unchecked.
     */
    public void exec(final LiveAction liveAction, final String showTitle) {
        post(new TrackLiveActionEvent(liveAction, showTitle));
    }
}
