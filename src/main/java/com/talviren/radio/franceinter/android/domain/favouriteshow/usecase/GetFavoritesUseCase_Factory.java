/*
 * Dagger factory that builds a GetFavoritesUseCase with its no-argument constructor and then fills
 * its two datastore fields. get() calls newInstance first and only afterwards injects through
 * GetFavoritesUseCase_MembersInjector, so the use case's constructor cannot rely on either
 * datastore. Every get() call asks both providers again, so sharing or reuse of the datastores
 * depends on the providers.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  public GetFavoritesUseCase_Factory(Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider) {
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.showDatastoreProvider = showDatastoreProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    GetFavoritesUseCase instance = newInstance();
    GetFavoritesUseCase_MembersInjector.injectFavouriteShowDatastore(instance, favouriteShowDatastoreProvider.get());
    GetFavoritesUseCase_MembersInjector.injectShowDatastore(instance, showDatastoreProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same providers as the constructor. Neither provider is
   * called until get().
   */
  public static GetFavoritesUseCase_Factory create(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider) {
    return new GetFavoritesUseCase_Factory(favouriteShowDatastoreProvider, showDatastoreProvider);
  }

  public static GetFavoritesUseCase newInstance() {
    return new GetFavoritesUseCase();
  }
}
