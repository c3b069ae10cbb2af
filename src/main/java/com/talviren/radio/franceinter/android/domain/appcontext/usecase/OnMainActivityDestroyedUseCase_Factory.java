/*
 * Supplies OnMainActivityDestroyedUseCase objects for Dagger. Each one is built with the EventBus
 * through its constructor, and the AppContextDomain is then assigned as a field through
 * OnMainActivityDestroyedUseCase_MembersInjector. Both providers are read on every get(), so
 * sharing follows their scoping.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnMainActivityDestroyedUseCase_Factory implements Factory<OnMainActivityDestroyedUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDomain> appContextDomainProvider;

  public OnMainActivityDestroyedUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appContextDomainProvider = appContextDomainProvider;
  }

  @Override
  public OnMainActivityDestroyedUseCase get() {
    // The object must be created first, because the field injection that follows writes into this
    // instance.
    OnMainActivityDestroyedUseCase instance = newInstance(eventBusProvider.get());
    OnMainActivityDestroyedUseCase_MembersInjector.injectAppContextDomain(instance, appContextDomainProvider.get());
    return instance;
  }

  public static OnMainActivityDestroyedUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider) {
    return new OnMainActivityDestroyedUseCase_Factory(eventBusProvider, appContextDomainProvider);
  }

  /**
   * Skips field injection, so the returned object still has appContextDomain unassigned.
   */
  public static OnMainActivityDestroyedUseCase newInstance(EventBus eventBus) {
    return new OnMainActivityDestroyedUseCase(eventBus);
  }
}
