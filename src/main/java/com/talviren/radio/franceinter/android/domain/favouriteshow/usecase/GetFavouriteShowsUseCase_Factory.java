/*
 * Dagger factory for GetFavouriteShowsUseCase. The EventBus goes through the constructor, and
 * FavouriteShowDomain is set afterwards by the members injector. Because of this order,
 * favouriteShowDomain is still null while this constructor and AbstractUseCase's constructor run.
 * Each get() returns a new instance and pulls from both providers.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFavouriteShowsUseCase_Factory implements Factory<GetFavouriteShowsUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public GetFavouriteShowsUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  @Override
  public GetFavouriteShowsUseCase get() {
    GetFavouriteShowsUseCase instance = newInstance(eventBusProvider.get());
    GetFavouriteShowsUseCase_MembersInjector.injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
    return instance;
  }

  public static GetFavouriteShowsUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new GetFavouriteShowsUseCase_Factory(eventBusProvider, favouriteShowDomainProvider);
  }

  /**
   * Builds the use case with the EventBus only and leaves favouriteShowDomain unset.
   */
  public static GetFavouriteShowsUseCase newInstance(EventBus eventBus) {
    return new GetFavouriteShowsUseCase(eventBus);
  }
}
