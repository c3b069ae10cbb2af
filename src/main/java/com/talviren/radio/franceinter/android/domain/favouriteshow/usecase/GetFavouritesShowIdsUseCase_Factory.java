/*
 * Dagger factory for GetFavouritesShowIdsUseCase. It constructs the use case with the EventBus and
 * then sets favouriteShowDomain through GetFavouritesShowIdsUseCase_MembersInjector. Both
 * providers are queried on every get() call, and each call returns a new instance.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFavouritesShowIdsUseCase_Factory implements Factory<GetFavouritesShowIdsUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public GetFavouritesShowIdsUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  @Override
  public GetFavouritesShowIdsUseCase get() {
    // The EventBus must be supplied at construction, and the domain can only be set after that,
    // because it is a field rather than a constructor parameter.
    GetFavouritesShowIdsUseCase instance = newInstance(eventBusProvider.get());
    GetFavouritesShowIdsUseCase_MembersInjector.injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
    return instance;
  }

  public static GetFavouritesShowIdsUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new GetFavouritesShowIdsUseCase_Factory(eventBusProvider, favouriteShowDomainProvider);
  }

  /**
   * Returns a use case whose favouriteShowDomain is still unset.
   */
  public static GetFavouritesShowIdsUseCase newInstance(EventBus eventBus) {
    return new GetFavouritesShowIdsUseCase(eventBus);
  }
}
