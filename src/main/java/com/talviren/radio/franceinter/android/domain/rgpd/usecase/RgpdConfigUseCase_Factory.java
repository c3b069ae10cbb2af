/*
 * Creates RgpdConfigUseCase objects. get forwards to provideInstance, which passes the EventBus to
 * the constructor and then sets rgpdDomain via RgpdConfigUseCase_MembersInjector. The constructor
 * therefore cannot rely on rgpdDomain.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RgpdConfigUseCase_Factory implements Factory<RgpdConfigUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdConfigUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  @Override
  public RgpdConfigUseCase get() {
    return provideInstance(eventBusProvider, rgpdDomainProvider);
  }

  public static RgpdConfigUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    // Providers are read afresh on each call; whether two use cases share one RgpdDomain depends
    // on the providers' scope.
    RgpdConfigUseCase instance = new RgpdConfigUseCase(eventBusProvider.get());
    RgpdConfigUseCase_MembersInjector.injectRgpdDomain(instance, rgpdDomainProvider.get());
    return instance;
  }

  public static RgpdConfigUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdConfigUseCase_Factory(eventBusProvider, rgpdDomainProvider);
  }

  /**
   * Builds the use case without field injection, so rgpdDomain remains null until something
   * assigns it.
   */
  public static RgpdConfigUseCase newRgpdConfigUseCase(EventBus eventBus) {
    return new RgpdConfigUseCase(eventBus);
  }
}
