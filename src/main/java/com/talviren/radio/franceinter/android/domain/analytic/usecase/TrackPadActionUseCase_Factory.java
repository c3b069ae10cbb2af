/*
 * Creates TrackPadActionUseCase objects for Dagger. get() builds the object with an EventBus taken
 * from its provider, then assigns analyticDomain via TrackPadActionUseCase_MembersInjector before
 * returning it. Every get() yields a distinct object and queries both providers. create() just
 * stores the providers in a new factory.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackPadActionUseCase_Factory implements Factory<TrackPadActionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackPadActionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackPadActionUseCase get() {
    // The field write below needs this instance, which is why construction must happen before
    // injection.
    TrackPadActionUseCase instance = new TrackPadActionUseCase(eventBusProvider.get());
    TrackPadActionUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackPadActionUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackPadActionUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  /** Proxies {@link TrackPadActionUseCase#TrackPadActionUseCase(EventBus)}. */
  public static TrackPadActionUseCase newInstance(EventBus eventBus) {
    // Skips field injection, so analyticDomain is not set by this call, in contrast to get().
    return new TrackPadActionUseCase(eventBus);
  }
}
