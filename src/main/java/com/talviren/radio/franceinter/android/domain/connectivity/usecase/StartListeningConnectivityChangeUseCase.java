package com.talviren.radio.franceinter.android.domain.connectivity.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.connectivity.event.StartListeningConnectivityChangeEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * This class manages the use case allowing to start listening to connectivity changes.
 */
public class StartListeningConnectivityChangeUseCase extends AbstractUseCase {
    @Inject
    public ConnectivityDomain connectivityDomain;

    @Inject
    public StartListeningConnectivityChangeUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Entry point of the execution of the use case.
     *
     * @param owner Owner of the listener
     */
    public void exec(Object owner) {
        // The identity hash is used so the value does not change if the owner overrides hashCode;
        // stop must use the same owner object.
        post(new StartListeningConnectivityChangeEvent(System.identityHashCode(owner)));
    }
}
