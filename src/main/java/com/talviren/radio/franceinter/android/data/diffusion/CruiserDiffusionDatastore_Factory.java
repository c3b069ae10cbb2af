/*
 * Builds CruiserDiffusionDatastore instances from a PublicCruiser and a RemoteConfigDatastore,
 * each taken from its own provider. get() resolves both providers and passes the values to
 * newInstance(), the single constructor call, while create() only wraps the two providers.
 */
package com.talviren.radio.franceinter.android.data.diffusion;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserDiffusionDatastore_Factory implements Factory<CruiserDiffusionDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public CruiserDiffusionDatastore_Factory(Provider<PublicCruiser> cruiserProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.cruiserProvider = cruiserProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public CruiserDiffusionDatastore get() {
    // Both providers are resolved on every call, so each get() returns a new datastore. The
    // argument order matches the constructor: cruiser first, then remote config.
    return newInstance(cruiserProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static CruiserDiffusionDatastore_Factory create(Provider<PublicCruiser> cruiserProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new CruiserDiffusionDatastore_Factory(cruiserProvider, remoteConfigDatastoreProvider);
  }

  public static CruiserDiffusionDatastore newInstance(PublicCruiser cruiser,
      RemoteConfigDatastore remoteConfigDatastore) {
    return new CruiserDiffusionDatastore(cruiser, remoteConfigDatastore);
  }
}
