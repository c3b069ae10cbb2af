/*
 * Creates an EmbedDatastore from a RemoteConfigDatastore, fetching it from its provider each time
 * get() is called and passing it to the module's provideEmbedDatastore; a null result throws a
 * NullPointerException.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideEmbedDatastoreFactory implements Factory<EmbedDatastore> {
  private final DataModule module;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public DataModule_ProvideEmbedDatastoreFactory(DataModule module,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.module = module;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public EmbedDatastore get() {
    // The RemoteConfigDatastore is requested at call time, so each get() receives whatever
    // instance that provider returns then, and it calls the module anew.
    return provideEmbedDatastore(module, remoteConfigDatastoreProvider.get());
  }

  public static DataModule_ProvideEmbedDatastoreFactory create(DataModule module,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    // Equivalent to calling the constructor directly.
    return new DataModule_ProvideEmbedDatastoreFactory(module, remoteConfigDatastoreProvider);
  }

  public static EmbedDatastore provideEmbedDatastore(DataModule instance,
      RemoteConfigDatastore remoteConfigDatastore) {
    // Usable without a factory when the caller already holds a RemoteConfigDatastore.
    return Preconditions.checkNotNull(instance.provideEmbedDatastore(remoteConfigDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
