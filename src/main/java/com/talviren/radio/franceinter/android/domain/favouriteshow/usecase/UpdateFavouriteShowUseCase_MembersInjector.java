/*
 * Sets the LigatusDomain-style field, here favouriteShowDomain, on an UpdateFavouriteShowUseCase
 * that already exists. injectMembers takes one value from the Dagger provider on each call. It
 * hands that value to the static injectFavouriteShowDomain, which other code can also call
 * directly with a value it already holds.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateFavouriteShowUseCase_MembersInjector implements MembersInjector<UpdateFavouriteShowUseCase> {
  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public UpdateFavouriteShowUseCase_MembersInjector(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  public static MembersInjector<UpdateFavouriteShowUseCase> create(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new UpdateFavouriteShowUseCase_MembersInjector(favouriteShowDomainProvider);
  }

  @Override
  public void injectMembers(UpdateFavouriteShowUseCase instance) {
    injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
  }

  public static void injectFavouriteShowDomain(UpdateFavouriteShowUseCase instance,
      FavouriteShowDomain favouriteShowDomain) {
    // The field is written directly, so it cannot be private. Calling this again replaces the
    // earlier value.
    instance.favouriteShowDomain = favouriteShowDomain;
  }
}
