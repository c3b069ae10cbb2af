/*
 * Supplies a ServerClockDatastore to Dagger from DataModule.provideServerClockDatastore, whose
 * only input is a SharedPreferencesManager. get() resolves that provider and forwards it, with the
 * module, to the static provideServerClockDatastore, which rejects a null result.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideServerClockDatastoreFactory implements Factory<ServerClockDatastore> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideServerClockDatastoreFactory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ServerClockDatastore get() {
    // The provider is resolved on every call, and this factory caches no datastore.
    return provideServerClockDatastore(module, sharedPreferencesManagerProvider.get());
  }

  public static DataModule_ProvideServerClockDatastoreFactory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideServerClockDatastoreFactory(module, sharedPreferencesManagerProvider);
  }

  public static ServerClockDatastore provideServerClockDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // this method never returns null.
    return Preconditions.checkNotNull(instance.provideServerClockDatastore(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
