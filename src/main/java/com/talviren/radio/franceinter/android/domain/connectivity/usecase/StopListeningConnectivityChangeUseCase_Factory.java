/*
 * Dagger factory for StopListeningConnectivityChangeUseCase, which needs both constructor and
 * field injection. get builds the use case from the event bus provider through newInstance. Before
 * handing it back, get sets the public connectivityDomain field through the members injector's
 * static helper.
 */
package com.talviren.radio.franceinter.android.domain.connectivity.usecase;

import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * This class manages the creation of the StopListeningConnectivityChangeUseCase.
 */
public final class StopListeningConnectivityChangeUseCase_Factory implements Factory<StopListeningConnectivityChangeUseCase> {
    /**
     * Both providers are read on every get call, so each call may receive fresh values.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<ConnectivityDomain> connectivityDomainProvider;

    public StopListeningConnectivityChangeUseCase_Factory(Provider<EventBus> eventBusProvider, Provider<ConnectivityDomain> connectivityDomainProvider) {
        this.eventBusProvider = eventBusProvider;
        this.connectivityDomainProvider = connectivityDomainProvider;
    }

    public static StopListeningConnectivityChangeUseCase_Factory create(Provider<EventBus> eventBusProvider, Provider<ConnectivityDomain> connectivityDomainProvider) {
        return new StopListeningConnectivityChangeUseCase_Factory(eventBusProvider, connectivityDomainProvider);
    }

    /**
     * Constructor only: the returned use case keeps connectivityDomain null until
     * injectConnectivityDomain is called on it.
     */
    public static StopListeningConnectivityChangeUseCase newInstance(EventBus eventBus) {
        return new StopListeningConnectivityChangeUseCase(eventBus);
    }

    @Override
    public StopListeningConnectivityChangeUseCase get() {
        StopListeningConnectivityChangeUseCase instance = newInstance(eventBusProvider.get());
        // Field injection must come after construction because it writes to the new instance.
        // Leaving this step out returns a use case whose connectivityDomain is null.
        StopListeningConnectivityChangeUseCase_MembersInjector.injectConnectivityDomain(instance, connectivityDomainProvider.get());
        return instance;
    }
}
