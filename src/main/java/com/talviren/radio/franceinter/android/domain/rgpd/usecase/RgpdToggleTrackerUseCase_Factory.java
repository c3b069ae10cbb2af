/*
 * Creates RgpdToggleTrackerUseCase objects for injection. get hands off to provideInstance, which
 * builds the use case with the EventBus and then sets its rgpdDomain field via
 * RgpdToggleTrackerUseCase_MembersInjector. Because field injection comes second, the constructor
 * must not use rgpdDomain.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RgpdToggleTrackerUseCase_Factory implements Factory<RgpdToggleTrackerUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdToggleTrackerUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  @Override
  public RgpdToggleTrackerUseCase get() {
    return provideInstance(eventBusProvider, rgpdDomainProvider);
  }

  public static RgpdToggleTrackerUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    // Each invocation constructs a new use case and queries both providers again; any sharing of
    // the EventBus or RgpdDomain comes from the scope the providers were bound with.
    RgpdToggleTrackerUseCase instance = new RgpdToggleTrackerUseCase(eventBusProvider.get());
    RgpdToggleTrackerUseCase_MembersInjector.injectRgpdDomain(instance, rgpdDomainProvider.get());
    return instance;
  }

  public static RgpdToggleTrackerUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdToggleTrackerUseCase_Factory(eventBusProvider, rgpdDomainProvider);
  }

  /**
   * Only the constructor runs, leaving rgpdDomain null until something injects it.
   */
  public static RgpdToggleTrackerUseCase newRgpdToggleTrackerUseCase(EventBus eventBus) {
    return new RgpdToggleTrackerUseCase(eventBus);
  }
}
