/*
 * Builds PopularSearchDatastore objects that depend on a RemoteConfigDatastore. create() or the
 * constructor stores the provider, and get() resolves it and passes the result to newInstance,
 * which calls the constructor.
 */
package com.talviren.radio.franceinter.android.data.popularsearch;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularSearchDatastore_Factory implements Factory<PopularSearchDatastore> {
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public PopularSearchDatastore_Factory(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public PopularSearchDatastore get() {
    // The provider is resolved on every get(), so each call builds a new datastore around whatever
    // RemoteConfigDatastore the provider returns.
    return newInstance(remoteConfigDatastoreProvider.get());
  }

  public static PopularSearchDatastore_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new PopularSearchDatastore_Factory(remoteConfigDatastoreProvider);
  }

  public static PopularSearchDatastore newInstance(RemoteConfigDatastore remoteConfigDatastore) {
    return new PopularSearchDatastore(remoteConfigDatastore);
  }
}
