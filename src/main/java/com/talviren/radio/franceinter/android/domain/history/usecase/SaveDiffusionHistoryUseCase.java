/*
 * Turns a request to store one DiffusionHistory into a SaveDiffusionHistoryCallEvent posted on the
 * event bus. Dagger sets the historyDomain field after the constructor runs, as the factory shows.
 */
package com.talviren.radio.franceinter.android.domain.history.usecase;

import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.history.event.SaveDiffusionHistoryCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SaveDiffusionHistoryUseCase extends AbstractUseCase {

    @Inject
    public HistoryDomain historyDomain;

    @Inject
    public SaveDiffusionHistoryUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * The entity is wrapped as is, with no checks, and nothing is returned, so any outcome must
     * come back through the event bus.
     */
    public void exec(DiffusionHistory diffusion) {
        post(new SaveDiffusionHistoryCallEvent(diffusion));
    }

}
