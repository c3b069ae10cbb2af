/*
 * Sets the public favouriteShowDomain field on a GetFavouritesShowIdsUseCase, either from its
 * provider or from a value passed to the static setter.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFavouritesShowIdsUseCase_MembersInjector implements MembersInjector<GetFavouritesShowIdsUseCase> {
  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public GetFavouritesShowIdsUseCase_MembersInjector(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  public static MembersInjector<GetFavouritesShowIdsUseCase> create(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new GetFavouritesShowIdsUseCase_MembersInjector(favouriteShowDomainProvider);
  }

  @Override
  public void injectMembers(GetFavouritesShowIdsUseCase instance) {
    // Takes one value from the provider on each call, so injecting the same instance twice can
    // replace its domain.
    injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
  }

  public static void injectFavouriteShowDomain(GetFavouritesShowIdsUseCase instance,
      FavouriteShowDomain favouriteShowDomain) {
    instance.favouriteShowDomain = favouriteShowDomain;
  }
}
