/*
 * Dagger members injector that fills the @Inject connectivityDomain field of an existing
 * StartListeningConnectivityChangeUseCase. injectMembers reads the provider and delegates to the
 * static injectConnectivityDomain. The factory also calls that helper directly with a value it
 * already holds. Each call overwrites the field with whatever the provider returns at that moment.
 */
package com.talviren.radio.franceinter.android.domain.connectivity.usecase;

import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class manages the dependencies injection of the StartListeningConnectivityChangeUseCase.
 */
public final class StartListeningConnectivityChangeUseCase_MembersInjector implements MembersInjector<StartListeningConnectivityChangeUseCase> {
    private final Provider<ConnectivityDomain> connectivityDomainProvider;

    public StartListeningConnectivityChangeUseCase_MembersInjector(Provider<ConnectivityDomain> connectivityDomainProvider) {
        this.connectivityDomainProvider = connectivityDomainProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector.
     */
    public static MembersInjector<StartListeningConnectivityChangeUseCase> create(Provider<ConnectivityDomain> connectivityDomainProvider) {
        return new StartListeningConnectivityChangeUseCase_MembersInjector(connectivityDomainProvider);
    }

    @Override
    public void injectMembers(StartListeningConnectivityChangeUseCase instance) {
        injectConnectivityDomain(instance, connectivityDomainProvider.get());
    }

    /**
     * Plain assignment, possible because the field is public and not final. Passing null clears
     * the field.
     */
    public static void injectConnectivityDomain(StartListeningConnectivityChangeUseCase instance, ConnectivityDomain connectivityDomain) {
        instance.connectivityDomain = connectivityDomain;
    }
}
