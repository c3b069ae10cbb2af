/*
 * Turns a request for one diffusion's history into a GetDiffusionHistoryCallEvent posted on the
 * event bus. Dagger sets the historyDomain field after the constructor runs.
 */
package com.talviren.radio.franceinter.android.domain.history.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.history.event.GetDiffusionHistoryCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetDiffusionHistoryUseCase extends AbstractUseCase {

    @Inject
    public HistoryDomain historyDomain;

    @Inject
    public GetDiffusionHistoryUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * exec only posts the id unchanged inside the event and returns nothing, so any result has to
     * come back through the event bus.
     */
    public void exec(String diffId) {
        post(new GetDiffusionHistoryCallEvent(diffId));
    }

}
