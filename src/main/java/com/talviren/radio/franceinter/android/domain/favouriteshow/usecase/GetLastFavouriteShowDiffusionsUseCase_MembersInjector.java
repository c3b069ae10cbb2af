/*
 * Sets the public favouriteShowDomain field on a GetLastFavouriteShowDiffusionsUseCase.
 * injectMembers draws from the provider, and the static setter accepts a value directly, which is
 * the path the factory uses after construction.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLastFavouriteShowDiffusionsUseCase_MembersInjector implements MembersInjector<GetLastFavouriteShowDiffusionsUseCase> {
  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public GetLastFavouriteShowDiffusionsUseCase_MembersInjector(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  public static MembersInjector<GetLastFavouriteShowDiffusionsUseCase> create(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new GetLastFavouriteShowDiffusionsUseCase_MembersInjector(favouriteShowDomainProvider);
  }

  @Override
  public void injectMembers(GetLastFavouriteShowDiffusionsUseCase instance) {
    injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package. Any earlier value is
   * overwritten.
   */
  public static void injectFavouriteShowDomain(GetLastFavouriteShowDiffusionsUseCase instance,
      FavouriteShowDomain favouriteShowDomain) {
    instance.favouriteShowDomain = favouriteShowDomain;
  }
}
