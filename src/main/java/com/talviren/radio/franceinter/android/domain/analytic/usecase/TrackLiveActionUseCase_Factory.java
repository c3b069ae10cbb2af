/*
 * Builds TrackLiveActionUseCase objects for Dagger in two steps. get() first runs the constructor
 * with an EventBus from its provider. It then writes analyticDomain through the members injector's
 * static setter, so the caller receives a fully wired object. Each call to get() creates a new
 * instance and asks both providers again; create() only wraps the two providers.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackLiveActionUseCase_Factory implements Factory<TrackLiveActionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackLiveActionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackLiveActionUseCase get() {
    // Constructor injection has to come first, because field injection needs an existing object to
    // write into.
    TrackLiveActionUseCase instance = new TrackLiveActionUseCase(eventBusProvider.get());
    TrackLiveActionUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackLiveActionUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackLiveActionUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  /** Proxies {@link TrackLiveActionUseCase#TrackLiveActionUseCase(EventBus)}. */
  public static TrackLiveActionUseCase newInstance(EventBus eventBus) {
    // Runs only the constructor and does not set analyticDomain, unlike get(); a caller using this
    // path must fill the field itself.
    return new TrackLiveActionUseCase(eventBus);
  }
}
