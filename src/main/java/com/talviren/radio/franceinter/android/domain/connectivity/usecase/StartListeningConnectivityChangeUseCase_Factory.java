/*
 * Dagger factory for StartListeningConnectivityChangeUseCase, which needs both constructor and
 * field injection. get builds the use case from the event bus provider through newInstance. Before
 * returning it, get sets the public connectivityDomain field through the members injector's static
 * helper.
 */
package com.talviren.radio.franceinter.android.domain.connectivity.usecase;

import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * This class manages the creation of the StartListeningConnectivityChangeUseCase.
 */
public final class StartListeningConnectivityChangeUseCase_Factory implements Factory<StartListeningConnectivityChangeUseCase> {
    /**
     * Both providers are read on every get call, so each call may receive fresh values.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<ConnectivityDomain> connectivityDomainProvider;

    public StartListeningConnectivityChangeUseCase_Factory(Provider<EventBus> eventBusProvider, Provider<ConnectivityDomain> connectivityDomainProvider) {
        this.eventBusProvider = eventBusProvider;
        this.connectivityDomainProvider = connectivityDomainProvider;
    }

    public static StartListeningConnectivityChangeUseCase_Factory create(Provider<EventBus> eventBusProvider, Provider<ConnectivityDomain> connectivityDomainProvider) {
        return new StartListeningConnectivityChangeUseCase_Factory(eventBusProvider, connectivityDomainProvider);
    }

    /**
     * Constructor only: the returned use case keeps connectivityDomain null until
     * injectConnectivityDomain is called on it.
     */
    public static StartListeningConnectivityChangeUseCase newInstance(EventBus eventBus) {
        return new StartListeningConnectivityChangeUseCase(eventBus);
    }

    @Override
    public StartListeningConnectivityChangeUseCase get() {
        StartListeningConnectivityChangeUseCase instance = newInstance(eventBusProvider.get());
        // Field injection must come after construction because it writes to the new instance.
        // Leaving this step out returns a use case whose connectivityDomain is null.
        StartListeningConnectivityChangeUseCase_MembersInjector.injectConnectivityDomain(instance, connectivityDomainProvider.get());
        return instance;
    }
}
