/*
 * Dagger Factory for TrackAppIndexingClickUseCase, built in two steps. The EventBus goes through
 * the constructor via newInstance. The AnalyticDomain is then written into a field by
 * TrackAppIndexingClickUseCase_MembersInjector before get() returns. Every get() call reads both
 * providers and produces a new, fully injected instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackAppIndexingClickUseCase_Factory implements Factory<TrackAppIndexingClickUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackAppIndexingClickUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackAppIndexingClickUseCase get() {
    // The constructor runs before injection, so analyticDomain is still unset while the
    // constructor runs.
    TrackAppIndexingClickUseCase instance = newInstance(eventBusProvider.get());
    // This step must follow construction. newInstance on its own returns an object whose
    // analyticDomain was never set.
    TrackAppIndexingClickUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackAppIndexingClickUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackAppIndexingClickUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  public static TrackAppIndexingClickUseCase newInstance(EventBus eventBus) {
    return new TrackAppIndexingClickUseCase(eventBus);
  }
}
