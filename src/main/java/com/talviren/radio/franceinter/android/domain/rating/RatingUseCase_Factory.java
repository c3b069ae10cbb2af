/*
 * Supplies RatingUseCase to Dagger from a single RemoteConfigDatastore provider: the factory
 * stores the provider, and get() resolves it on each call and passes the result to newInstance,
 * which calls the constructor.
 */
package com.talviren.radio.franceinter.android.domain.rating;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingUseCase_Factory implements Factory<RatingUseCase> {
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public RatingUseCase_Factory(Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public RatingUseCase get() {
    // The datastore is fetched per call, so its lifetime follows the provider's scoping.
    return newInstance(remoteConfigDatastoreProvider.get());
  }

  public static RatingUseCase_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new RatingUseCase_Factory(remoteConfigDatastoreProvider);
  }

  public static RatingUseCase newInstance(RemoteConfigDatastore remoteConfigDatastore) {
    return new RatingUseCase(remoteConfigDatastore);
  }
}
