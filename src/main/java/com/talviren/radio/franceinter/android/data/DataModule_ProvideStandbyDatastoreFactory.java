/*
 * Supplies a StandbyDatastore to Dagger through DataModule.provideStandbyDatastore, which takes a
 * SharedPreferencesManager. The constructor only stores the module and the provider. The manager
 * is resolved inside get() and passed to the static provideStandbyDatastore.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStandbyDatastoreFactory implements Factory<StandbyDatastore> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideStandbyDatastoreFactory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public StandbyDatastore get() {
    // Each call repeats the provider lookup and the module call, because the factory caches
    // nothing.
    return provideStandbyDatastore(module, sharedPreferencesManagerProvider.get());
  }

  public static DataModule_ProvideStandbyDatastoreFactory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideStandbyDatastoreFactory(module, sharedPreferencesManagerProvider);
  }

  public static StandbyDatastore provideStandbyDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never see a null datastore.
    return Preconditions.checkNotNull(instance.provideStandbyDatastore(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
