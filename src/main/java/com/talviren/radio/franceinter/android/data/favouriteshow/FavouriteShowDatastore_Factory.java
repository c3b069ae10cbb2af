/*
 * Produces FavouriteShowDatastore instances backed by a SharedPreferencesManager. The manager is
 * resolved from its provider on each get() and passed to newInstance(), which calls the
 * constructor, while create() wraps the provider.
 */
package com.talviren.radio.franceinter.android.data.favouriteshow;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteShowDatastore_Factory implements Factory<FavouriteShowDatastore> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public FavouriteShowDatastore_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public FavouriteShowDatastore get() {
    // Nothing is cached here, so every call yields a new datastore. Those datastores share one
    // SharedPreferencesManager only if its provider returns the same instance each time.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static FavouriteShowDatastore_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new FavouriteShowDatastore_Factory(sharedPreferencesManagerProvider);
  }

  public static FavouriteShowDatastore newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new FavouriteShowDatastore(sharedPreferencesManager);
  }
}
