/*
 * Sets the ratingDomain field on a GetRatingEnableUseCase that has already been constructed. The
 * static injectRatingDomain is also called by the factory, so both paths write the field in the
 * same way.
 */
package com.talviren.radio.franceinter.android.domain.rating.usecase;

import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRatingEnableUseCase_MembersInjector implements MembersInjector<GetRatingEnableUseCase> {
  private final Provider<RatingDomain> ratingDomainProvider;

  public GetRatingEnableUseCase_MembersInjector(Provider<RatingDomain> ratingDomainProvider) {
    this.ratingDomainProvider = ratingDomainProvider;
  }

  public static MembersInjector<GetRatingEnableUseCase> create(
      Provider<RatingDomain> ratingDomainProvider) {
    return new GetRatingEnableUseCase_MembersInjector(ratingDomainProvider);
  }

  @Override
  public void injectMembers(GetRatingEnableUseCase instance) {
    // Asks the provider for a value on every call, so injecting the same instance twice overwrites
    // the earlier value.
    injectRatingDomain(instance, ratingDomainProvider.get());
  }

  public static void injectRatingDomain(GetRatingEnableUseCase instance,
      RatingDomain ratingDomain) {
    // The field is written directly, so it must stay visible to this package and must not be
    // final.
    instance.ratingDomain = ratingDomain;
  }
}
