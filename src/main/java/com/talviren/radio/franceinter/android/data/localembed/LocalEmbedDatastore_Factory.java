/*
 * Builds LocalEmbedDatastore objects for the dependency graph. get() pulls a
 * SharedPreferencesManager from the stored provider and passes it to newInstance, which calls the
 * constructor. Each call to get() yields a new datastore.
 */
package com.talviren.radio.franceinter.android.data.localembed;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEmbedDatastore_Factory implements Factory<LocalEmbedDatastore> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public LocalEmbedDatastore_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LocalEmbedDatastore get() {
    // The provider is asked at call time, not when the factory is built, so the datastore gets
    // whatever the provider returns at that moment.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static LocalEmbedDatastore_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LocalEmbedDatastore_Factory(sharedPreferencesManagerProvider);
  }

  public static LocalEmbedDatastore newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new LocalEmbedDatastore(sharedPreferencesManager);
  }
}
