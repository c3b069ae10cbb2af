/*
 * Builds an EmbedDatastore from a RemoteConfigDatastore. The single provider is resolved on each
 * get() and passed to newInstance(), which calls the constructor, while create() just wraps the
 * provider.
 */
package com.talviren.radio.franceinter.android.data.embed;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmbedDatastore_Factory implements Factory<EmbedDatastore> {
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public EmbedDatastore_Factory(Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public EmbedDatastore get() {
    // No instance is cached here, so each call returns a new EmbedDatastore.
    return newInstance(remoteConfigDatastoreProvider.get());
  }

  public static EmbedDatastore_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new EmbedDatastore_Factory(remoteConfigDatastoreProvider);
  }

  public static EmbedDatastore newInstance(RemoteConfigDatastore remoteConfigDatastore) {
    return new EmbedDatastore(remoteConfigDatastore);
  }
}
