/*
 * Mirrors the start use case: the owner is reduced to the same identity hash, so only the very
 * object that was passed to start releases its listening, and a different but equal object does
 * nothing.
 */
package com.talviren.radio.franceinter.android.domain.cast.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.cast.event.StopListeningCastStateChangeEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Stops listening to cast state changes for the owner given to the start use case.
 */
public class StopListeningCastStateChangeUseCase extends AbstractUseCase {

    @Inject
    public CastDomain castDomain;

    @Inject
    public StopListeningCastStateChangeUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(Object owner) {
        post(new StopListeningCastStateChangeEvent(System.identityHashCode(owner)));
    }
}
