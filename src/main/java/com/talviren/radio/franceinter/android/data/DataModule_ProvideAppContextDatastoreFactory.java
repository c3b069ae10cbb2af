/*
 * Hands a SharedPreferencesManager, taken from its provider on each request, to the module's
 * provideAppContextDatastore and returns the non-null AppContextDatastore it builds.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppContextDatastoreFactory implements Factory<AppContextDatastore> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideAppContextDatastoreFactory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public AppContextDatastore get() {
    // Nothing is cached here: every call asks the provider again and runs the module method again,
    // so whether callers share one datastore is decided by the module or the provider.
    return provideAppContextDatastore(module, sharedPreferencesManagerProvider.get());
  }

  public static DataModule_ProvideAppContextDatastoreFactory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideAppContextDatastoreFactory(module, sharedPreferencesManagerProvider);
  }

  public static AppContextDatastore provideAppContextDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideAppContextDatastore(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
