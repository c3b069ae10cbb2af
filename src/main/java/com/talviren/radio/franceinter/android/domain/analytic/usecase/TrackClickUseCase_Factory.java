/*
 * Dagger Factory for TrackClickUseCase. It constructs the use case with an EventBus, then sets its
 * analyticDomain field through TrackClickUseCase_MembersInjector before returning it. Each get()
 * call reads both providers and yields a new, fully populated instance. newInstance alone performs
 * only the constructor step.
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
public final class TrackClickUseCase_Factory implements Factory<TrackClickUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackClickUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackClickUseCase get() {
    // The constructor cannot see analyticDomain, because the field is filled only on the next
    // line.
    TrackClickUseCase instance = newInstance(eventBusProvider.get());
    // Without this call, the returned use case would have an unset analyticDomain.
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackClickUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackClickUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  public static TrackClickUseCase newInstance(EventBus eventBus) {
    return new TrackClickUseCase(eventBus);
  }
}
