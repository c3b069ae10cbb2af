/*
 * Dagger factory for GetLastFavouriteShowDiffusionsUseCase. It constructs the use case with the
 * EventBus and then sets favouriteShowDomain through
 * GetLastFavouriteShowDiffusionsUseCase_MembersInjector. This follows the same two-step order as
 * the other use-case factories, so the domain field is null during construction. Each get()
 * returns a new instance.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetLastFavouriteShowDiffusionsUseCase_Factory implements Factory<GetLastFavouriteShowDiffusionsUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  public GetLastFavouriteShowDiffusionsUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
  }

  @Override
  public GetLastFavouriteShowDiffusionsUseCase get() {
    GetLastFavouriteShowDiffusionsUseCase instance = newInstance(eventBusProvider.get());
    GetLastFavouriteShowDiffusionsUseCase_MembersInjector.injectFavouriteShowDomain(instance, favouriteShowDomainProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes both providers. Neither is called until get().
   */
  public static GetLastFavouriteShowDiffusionsUseCase_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider) {
    return new GetLastFavouriteShowDiffusionsUseCase_Factory(eventBusProvider, favouriteShowDomainProvider);
  }

  public static GetLastFavouriteShowDiffusionsUseCase newInstance(EventBus eventBus) {
    return new GetLastFavouriteShowDiffusionsUseCase(eventBus);
  }
}
