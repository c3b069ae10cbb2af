/*
 * Provides a DiffusionDatastore built from a PublicCruiser and a RemoteConfigDatastore, both
 * pulled from providers when get() runs. The static method passes them in that order to the
 * module's provideDiffusionDatastore and fails fast if it returns null. Because the
 * RemoteConfigDatastore is itself injected, asking for this datastore also runs whatever its
 * provider does to produce one.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDiffusionDatastoreFactory implements Factory<DiffusionDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public DataModule_ProvideDiffusionDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public DiffusionDatastore get() {
    // The PublicCruiser is resolved before the RemoteConfigDatastore, and both are resolved anew
    // on each call with no caching here.
    return provideDiffusionDatastore(module, publicCruiserProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static DataModule_ProvideDiffusionDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new DataModule_ProvideDiffusionDatastoreFactory(module, publicCruiserProvider, remoteConfigDatastoreProvider);
  }

  public static DiffusionDatastore provideDiffusionDatastore(DataModule instance,
      PublicCruiser publicCruiser, RemoteConfigDatastore remoteConfigDatastore) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDiffusionDatastore(publicCruiser, remoteConfigDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
