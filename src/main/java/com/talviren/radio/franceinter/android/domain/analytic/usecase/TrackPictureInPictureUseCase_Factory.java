/*
 * Builds TrackPictureInPictureUseCase by giving its constructor an EventBus and then writing the
 * AnalyticDomain into its field through TrackPictureInPictureUseCase_MembersInjector. get() runs
 * both steps in that order, so its result is complete; newInstance only constructs.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackPictureInPictureUseCase_Factory implements Factory<TrackPictureInPictureUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackPictureInPictureUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  /**
   * The instance has to exist before the domain can be assigned, and it is returned only after
   * that assignment, so callers never get it with the field unset.
   */
  @Override
  public TrackPictureInPictureUseCase get() {
    TrackPictureInPictureUseCase instance = newInstance(eventBusProvider.get());
    TrackPictureInPictureUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackPictureInPictureUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackPictureInPictureUseCase_Factory(eventBusProvider, analyticDomainProvider);
  }

  /**
   * The result has no analytic domain yet; direct callers must inject it with
   * TrackPictureInPictureUseCase_MembersInjector.injectAnalyticDomain.
   */
  public static TrackPictureInPictureUseCase newInstance(EventBus eventBus) {
    return new TrackPictureInPictureUseCase(eventBus);
  }
}
