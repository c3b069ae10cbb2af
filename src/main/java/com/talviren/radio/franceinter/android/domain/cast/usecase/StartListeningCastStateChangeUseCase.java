/*
 * exec turns the owner into its identity hash and posts it. The identity hash ignores any
 * overridden hashCode, so equal but distinct objects count as separate owners.
 */
package com.talviren.radio.franceinter.android.domain.cast.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.cast.event.StartListeningCastStateChangeEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts listening to cast state changes for the owner; stop must be given the same owner.
 */
public class StartListeningCastStateChangeUseCase extends AbstractUseCase {

    @Inject
    public CastDomain castDomain;

    @Inject
    public StartListeningCastStateChangeUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Passing the same owner twice counts as one owner, because the cast domain keeps owners in a
     * set.
     */
    public void exec(Object owner) {
        post(new StartListeningCastStateChangeEvent(System.identityHashCode(owner)));
    }
}
