/*
 * Sets the favourite-show and show datastore fields on an existing GetFavoritesUseCase.
 * injectMembers pulls one value from each provider and hands them to the two static setters.
 * GetFavoritesUseCase_Factory calls those same setters directly on a freshly built instance. The
 * setters write the fields directly, so the fields must stay visible to this package.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFavoritesUseCase_MembersInjector implements MembersInjector<GetFavoritesUseCase> {
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  public GetFavoritesUseCase_MembersInjector(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider) {
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.showDatastoreProvider = showDatastoreProvider;
  }

  public static MembersInjector<GetFavoritesUseCase> create(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider) {
    return new GetFavoritesUseCase_MembersInjector(favouriteShowDatastoreProvider, showDatastoreProvider);
  }

  @Override
  public void injectMembers(GetFavoritesUseCase instance) {
    injectFavouriteShowDatastore(instance, favouriteShowDatastoreProvider.get());
    injectShowDatastore(instance, showDatastoreProvider.get());
  }

  public static void injectFavouriteShowDatastore(GetFavoritesUseCase instance,
      FavouriteShowDatastore favouriteShowDatastore) {
    instance.favouriteShowDatastore = favouriteShowDatastore;
  }

  public static void injectShowDatastore(GetFavoritesUseCase instance,
      ShowDatastore showDatastore) {
    instance.showDatastore = showDatastore;
  }
}
