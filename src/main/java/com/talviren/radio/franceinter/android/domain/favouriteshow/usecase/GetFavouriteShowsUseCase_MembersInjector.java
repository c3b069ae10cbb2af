/*
 * Fills the public favouriteShowDomain field of a GetFavouriteShowsUseCase. It takes the value
 * either from its provider through injectMembers, or as an argument to the static setter that the
 * factory calls.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFavouriteShowsUseCase_MembersInjector implements MembersInjector<GetFavouriteShowsUseCase> {
  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public GetFavouriteShowsUseCase_MembersInjector(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  public static MembersInjector<GetFavouriteShowsUseCase> create(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new GetFavouriteShowsUseCase_MembersInjector(favouriteShowDomainProvider);
  }

  @Override
  public void injectMembers(GetFavouriteShowsUseCase instance) {
    injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
  }

  public static void injectFavouriteShowDomain(GetFavouriteShowsUseCase instance,
      FavouriteShowDomain favouriteShowDomain) {
    // Overwrites any earlier value, and a null domain is stored as is.
    instance.favouriteShowDomain = favouriteShowDomain;
  }
}
