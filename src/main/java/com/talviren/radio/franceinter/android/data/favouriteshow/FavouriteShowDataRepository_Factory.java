/*
 * Assembles FavouriteShowDataRepository from a FavouriteShowDatastore, a ShowDatastore and a
 * ShowDto mapper. The three providers stay unresolved until get(), which resolves them and passes
 * the values to newInstance(), the single constructor call. create() is the static way to build
 * the factory from the providers.
 */
package com.talviren.radio.franceinter.android.data.favouriteshow;

import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteShowDataRepository_Factory implements Factory<FavouriteShowDataRepository> {
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<ShowDto.Mapper> showDtoMapperProvider;

  public FavouriteShowDataRepository_Factory(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.showDatastoreProvider = showDatastoreProvider;
    this.showDtoMapperProvider = showDtoMapperProvider;
  }

  @Override
  public FavouriteShowDataRepository get() {
    // The argument order follows the repository constructor: favourite store, then show store,
    // then mapper. Each call produces a separate repository.
    return newInstance(favouriteShowDatastoreProvider.get(), showDatastoreProvider.get(), showDtoMapperProvider.get());
  }

  public static FavouriteShowDataRepository_Factory create(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    return new FavouriteShowDataRepository_Factory(favouriteShowDatastoreProvider, showDatastoreProvider, showDtoMapperProvider);
  }

  /**
   * Accepts values that are already resolved, so a repository can be built without going through
   * providers.
   */
  public static FavouriteShowDataRepository newInstance(
      FavouriteShowDatastore favouriteShowDatastore, ShowDatastore showDatastore,
      ShowDto.Mapper showDtoMapper) {
    return new FavouriteShowDataRepository(favouriteShowDatastore, showDatastore, showDtoMapper);
  }
}
