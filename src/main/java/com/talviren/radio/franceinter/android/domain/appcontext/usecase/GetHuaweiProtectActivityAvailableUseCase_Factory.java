/*
 * Produces GetHuaweiProtectActivityAvailableUseCase instances for Dagger. The EventBus goes
 * through the constructor, and the AppContextDomain is set afterwards as a field via
 * GetHuaweiProtectActivityAvailableUseCase_MembersInjector. Both providers are queried again on
 * every get() call, so sharing between instances follows the providers' own scoping.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetHuaweiProtectActivityAvailableUseCase_Factory implements Factory<GetHuaweiProtectActivityAvailableUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDomain> appContextDomainProvider;

  public GetHuaweiProtectActivityAvailableUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appContextDomainProvider = appContextDomainProvider;
  }

  @Override
  public GetHuaweiProtectActivityAvailableUseCase get() {
    // The order is fixed: the object must exist before its field can be assigned, so construction
    // precedes the injector call.
    GetHuaweiProtectActivityAvailableUseCase instance = newInstance(eventBusProvider.get());
    GetHuaweiProtectActivityAvailableUseCase_MembersInjector.injectAppContextDomain(instance, appContextDomainProvider.get());
    return instance;
  }

  public static GetHuaweiProtectActivityAvailableUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<AppContextDomain> appContextDomainProvider) {
    return new GetHuaweiProtectActivityAvailableUseCase_Factory(eventBusProvider, appContextDomainProvider);
  }

  /**
   * Constructor-only path that skips field injection and leaves appContextDomain unassigned.
   */
  public static GetHuaweiProtectActivityAvailableUseCase newInstance(EventBus eventBus) {
    return new GetHuaweiProtectActivityAvailableUseCase(eventBus);
  }
}
