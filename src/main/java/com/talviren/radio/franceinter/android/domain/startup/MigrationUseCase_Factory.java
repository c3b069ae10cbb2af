/*
 * Creates MigrationUseCase objects for Dagger from a FavouriteShowDatastore and a
 * SharedPreferencesManager. create merely stores the two providers. get() draws one value from
 * each, the favourite show datastore first, and forwards them to newInstance, which invokes the
 * MigrationUseCase constructor. Each get() therefore returns a separate use case.
 */
package com.talviren.radio.franceinter.android.domain.startup;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationUseCase_Factory implements Factory<MigrationUseCase> {
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MigrationUseCase_Factory(Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MigrationUseCase get() {
    return newInstance(favouriteShowDatastoreProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MigrationUseCase_Factory create(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MigrationUseCase_Factory(favouriteShowDatastoreProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Direct construction path, usable without the providers, when both the favourite show datastore
   * and the preferences manager are already available.
   */
  public static MigrationUseCase newInstance(FavouriteShowDatastore favouriteShowDatastore,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MigrationUseCase(favouriteShowDatastore, sharedPreferencesManager);
  }
}
