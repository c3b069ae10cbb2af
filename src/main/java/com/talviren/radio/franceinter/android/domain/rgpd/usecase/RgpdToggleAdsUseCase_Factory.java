/*
 * Produces RgpdToggleAdsUseCase instances. provideInstance, reached through get, passes the
 * EventBus to the constructor first and injects RgpdDomain second using
 * RgpdToggleAdsUseCase_MembersInjector. Code running inside the constructor therefore sees
 * rgpdDomain as null.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RgpdToggleAdsUseCase_Factory implements Factory<RgpdToggleAdsUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdToggleAdsUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  @Override
  public RgpdToggleAdsUseCase get() {
    return provideInstance(eventBusProvider, rgpdDomainProvider);
  }

  public static RgpdToggleAdsUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    // A new use case is built on every call, and both providers are asked again each time; reuse
    // of the EventBus or domain object is up to their scoping.
    RgpdToggleAdsUseCase instance = new RgpdToggleAdsUseCase(eventBusProvider.get());
    RgpdToggleAdsUseCase_MembersInjector.injectRgpdDomain(instance, rgpdDomainProvider.get());
    return instance;
  }

  public static RgpdToggleAdsUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdToggleAdsUseCase_Factory(eventBusProvider, rgpdDomainProvider);
  }

  /**
   * No field injection is done here, so rgpdDomain is null until it is set elsewhere.
   */
  public static RgpdToggleAdsUseCase newRgpdToggleAdsUseCase(EventBus eventBus) {
    return new RgpdToggleAdsUseCase(eventBus);
  }
}
