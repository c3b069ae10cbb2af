/*
 * Creates GetRatingEnableUseCase instances for Dagger. get() builds the use case with an EventBus
 * from one provider, then fills its ratingDomain field from a second provider through the members
 * injector's static method. Both providers are queried again on every get() call, so whether
 * callers share instances depends on how those providers are scoped.
 */
package com.talviren.radio.franceinter.android.domain.rating.usecase;

import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetRatingEnableUseCase_Factory implements Factory<GetRatingEnableUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RatingDomain> ratingDomainProvider;

  public GetRatingEnableUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<RatingDomain> ratingDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ratingDomainProvider = ratingDomainProvider;
  }

  @Override
  public GetRatingEnableUseCase get() {
    GetRatingEnableUseCase instance = newInstance(eventBusProvider.get());
    // Field injection runs only after the constructor returns, so the constructor cannot use
    // ratingDomain.
    GetRatingEnableUseCase_MembersInjector.injectRatingDomain(instance, ratingDomainProvider.get());
    return instance;
  }

  public static GetRatingEnableUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<RatingDomain> ratingDomainProvider) {
    return new GetRatingEnableUseCase_Factory(eventBusProvider, ratingDomainProvider);
  }

  /**
   * Passes only the constructor dependency; a caller using this directly must still set
   * ratingDomain itself.
   */
  public static GetRatingEnableUseCase newInstance(EventBus eventBus) {
    return new GetRatingEnableUseCase(eventBus);
  }
}
