/*
 * Produces a FavouriteShowDatastore on top of a SharedPreferencesManager: get() resolves the
 * manager from its provider, and the static method passes it to the module's
 * provideFavouriteShowDatastore and rejects null.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFavouriteShowDatastoreFactory implements Factory<FavouriteShowDatastore> {
  private final DataModule module;

  /**
   * The AppContextDatastore factory in this package takes the same provider type, so both
   * datastores are built over whatever SharedPreferencesManager the injection graph binds.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideFavouriteShowDatastoreFactory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public FavouriteShowDatastore get() {
    // No state is kept between calls, and both the provider and the module method run on every
    // get().
    return provideFavouriteShowDatastore(module, sharedPreferencesManagerProvider.get());
  }

  public static DataModule_ProvideFavouriteShowDatastoreFactory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideFavouriteShowDatastoreFactory(module, sharedPreferencesManagerProvider);
  }

  public static FavouriteShowDatastore provideFavouriteShowDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFavouriteShowDatastore(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
