/*
 * Supplies UpdateFavouriteShowUseCase to Dagger through constructor injection: get fetches a
 * FavouriteShowDomain and an EventBus from their providers and passes them, in that order, to the
 * constructor.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateFavouriteShowUseCase_Factory implements Factory<UpdateFavouriteShowUseCase> {
  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  private final Provider<EventBus> eventBusProvider;

  public UpdateFavouriteShowUseCase_Factory(Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<EventBus> eventBusProvider) {
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UpdateFavouriteShowUseCase get() {
    // Unlike FavoritesUseCase, no fields are set afterwards; both dependencies are resolved on
    // every call, so each call yields a new use case.
    return newInstance(favouriteShowDomainProvider.get(), eventBusProvider.get());
  }

  public static UpdateFavouriteShowUseCase_Factory create(
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<EventBus> eventBusProvider) {
    return new UpdateFavouriteShowUseCase_Factory(favouriteShowDomainProvider, eventBusProvider);
  }

  /**
   * Lets callers build the use case directly from dependencies they already hold.
   */
  public static UpdateFavouriteShowUseCase newInstance(FavouriteShowDomain favouriteShowDomain,
      EventBus eventBus) {
    return new UpdateFavouriteShowUseCase(favouriteShowDomain, eventBus);
  }
}
