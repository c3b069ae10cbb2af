/*
 * Dagger factory for LiveMetadataDataRepository, which pairs a LiveMetadataDatastore with a
 * RemoteConfigDatastore.
 */
package com.talviren.radio.franceinter.android.data.livemetadata;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMetadataDataRepository_Factory implements Factory<LiveMetadataDataRepository> {
  /**
   * Typed by the interface, so the repository receives whichever LiveMetadataDatastore
   * implementation the injection graph binds to this provider; this factory does not choose
   * between them.
   */
  private final Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public LiveMetadataDataRepository_Factory(
      Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.liveMetadataDatastoreProvider = liveMetadataDatastoreProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public LiveMetadataDataRepository get() {
    // Both providers are resolved on every call, live metadata first, and a new repository is
    // returned each time.
    return newInstance(liveMetadataDatastoreProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static LiveMetadataDataRepository_Factory create(
      Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new LiveMetadataDataRepository_Factory(liveMetadataDatastoreProvider, remoteConfigDatastoreProvider);
  }

  /**
   * Direct construction path used by get(); callers with ready instances can skip the providers.
   */
  public static LiveMetadataDataRepository newInstance(
      LiveMetadataDatastore liveMetadataDatastore,
      RemoteConfigDatastore remoteConfigDatastore) {
    return new LiveMetadataDataRepository(liveMetadataDatastore, remoteConfigDatastore);
  }
}
