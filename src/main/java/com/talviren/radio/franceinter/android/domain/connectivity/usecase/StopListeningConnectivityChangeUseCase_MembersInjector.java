/*
 * Dagger members injector that fills the @Inject connectivityDomain field of an existing
 * StopListeningConnectivityChangeUseCase. injectMembers reads the provider and delegates to the
 * static injectConnectivityDomain. The factory calls that same helper directly with a value it
 * already holds. Each call replaces the field with the provider's current value.
 */
package com.talviren.radio.franceinter.android.domain.connectivity.usecase;

import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class manages the dependencies injection of the StopListeningConnectivityChangeUseCase.
 */
public final class StopListeningConnectivityChangeUseCase_MembersInjector implements MembersInjector<StopListeningConnectivityChangeUseCase> {
    private final Provider<ConnectivityDomain> connectivityDomainProvider;

    public StopListeningConnectivityChangeUseCase_MembersInjector(Provider<ConnectivityDomain> connectivityDomainProvider) {
        this.connectivityDomainProvider = connectivityDomainProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector.
     */
    public static MembersInjector<StopListeningConnectivityChangeUseCase> create(Provider<ConnectivityDomain> connectivityDomainProvider) {
        return new StopListeningConnectivityChangeUseCase_MembersInjector(connectivityDomainProvider);
    }

    @Override
    public void injectMembers(StopListeningConnectivityChangeUseCase instance) {
        injectConnectivityDomain(instance, connectivityDomainProvider.get());
    }

    /**
     * Plain assignment, possible because the field is public and not final. Passing null clears
     * the field.
     */
    public static void injectConnectivityDomain(StopListeningConnectivityChangeUseCase instance, ConnectivityDomain connectivityDomain) {
        instance.connectivityDomain = connectivityDomain;
    }
}
