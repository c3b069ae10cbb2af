/*
 * Dagger factory that builds TrackDiffusionListViewScreenUseCase in two steps: constructor
 * injection with the EventBus, then field injection of analyticDomain. get() calls each provider
 * once per call and always constructs a new use case; create wraps the two providers, and
 * newInstance offers the bare constructor call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackDiffusionListViewScreenUseCase_Factory implements Factory<TrackDiffusionListViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackDiffusionListViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackDiffusionListViewScreenUseCase get() {
    TrackDiffusionListViewScreenUseCase instance = newInstance(eventBusProvider.get());
    // Field injection has to follow construction because it writes into the object just built;
    // skipping it leaves analyticDomain null.
    TrackDiffusionListViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackDiffusionListViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackDiffusionListViewScreenUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  /**
   * Builds without field injection, so a caller using this directly must set analyticDomain
   * itself.
   */
  public static TrackDiffusionListViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackDiffusionListViewScreenUseCase(eventBus);
  }
}
