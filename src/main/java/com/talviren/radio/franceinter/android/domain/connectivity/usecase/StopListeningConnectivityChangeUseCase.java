package com.talviren.radio.franceinter.android.domain.connectivity.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.connectivity.event.StopListeningConnectivityChangeEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * This class manages the use case allowing to stop listening to connectivity changes.
 */
public class StopListeningConnectivityChangeUseCase extends AbstractUseCase {
    @Inject
    public ConnectivityDomain connectivityDomain;

    @Inject
    public StopListeningConnectivityChangeUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Entry point of the execution of the use case.
     *
     * @param owner Owner of the listener
     */
    public void exec(Object owner) {
        // Sends the identity hash of the owner, which must be the same object that was passed when
        // listening started.
        post(new StopListeningConnectivityChangeEvent(System.identityHashCode(owner)));
    }
}
