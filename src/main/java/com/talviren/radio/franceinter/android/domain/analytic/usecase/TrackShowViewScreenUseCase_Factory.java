/*
 * Dagger factory for TrackShowViewScreenUseCase: get constructs the use case with an EventBus,
 * then assigns its analytic domain through TrackShowViewScreenUseCase_MembersInjector. Both
 * providers are read once per get.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackShowViewScreenUseCase_Factory implements Factory<TrackShowViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackShowViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackShowViewScreenUseCase get() {
    TrackShowViewScreenUseCase instance = newInstance(eventBusProvider.get());
    // Because the field is injected after construction, the constructor cannot use the analytic
    // domain, and skipping this step leaves the field unset.
    TrackShowViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackShowViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackShowViewScreenUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  /**
   * Covers only the constructor; the analytic domain still has to be injected separately.
   */
  public static TrackShowViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackShowViewScreenUseCase(eventBus);
  }
}
