/*
 * Supplies RgpdCheckUseCase instances. get calls provideInstance, which constructs the use case
 * with an EventBus and only afterwards assigns its RgpdDomain through
 * RgpdCheckUseCase_MembersInjector, so rgpdDomain is unset during construction.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RgpdCheckUseCase_Factory implements Factory<RgpdCheckUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdCheckUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  @Override
  public RgpdCheckUseCase get() {
    return provideInstance(eventBusProvider, rgpdDomainProvider);
  }

  public static RgpdCheckUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    // Both providers are queried on every call, so any sharing of the EventBus or RgpdDomain
    // across instances comes from provider scoping, not from this factory.
    RgpdCheckUseCase instance = new RgpdCheckUseCase(eventBusProvider.get());
    RgpdCheckUseCase_MembersInjector.injectRgpdDomain(instance, rgpdDomainProvider.get());
    return instance;
  }

  public static RgpdCheckUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdCheckUseCase_Factory(eventBusProvider, rgpdDomainProvider);
  }

  /**
   * Skips field injection, which leaves rgpdDomain null until it is set separately.
   */
  public static RgpdCheckUseCase newRgpdCheckUseCase(EventBus eventBus) {
    return new RgpdCheckUseCase(eventBus);
  }
}
