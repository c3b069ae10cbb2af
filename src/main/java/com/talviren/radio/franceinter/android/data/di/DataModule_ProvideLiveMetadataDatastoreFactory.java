/*
 * Supplies a LiveMetadataDatastore by letting DataModule.provideLiveMetadataDatastore pick between
 * a mock and a Cruiser implementation, both of which are passed in. get() resolves the two
 * providers and forwards them, with the module, to the static provideLiveMetadataDatastore, whose
 * null check guards the module's return value. The factory holds only the module and the two
 * providers, all set once in the constructor.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.livemetadata.CruiserLiveMetadataDatastore;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore;
import com.talviren.radio.franceinter.android.data.livemetadata.MockLiveMetadataDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLiveMetadataDatastoreFactory implements Factory<LiveMetadataDatastore> {
  private final DataModule module;

  private final Provider<MockLiveMetadataDatastore> mockLiveMetadataDatastoreProvider;

  private final Provider<CruiserLiveMetadataDatastore> cruiserLiveMetadataDatastoreProvider;

  public DataModule_ProvideLiveMetadataDatastoreFactory(DataModule module,
      Provider<MockLiveMetadataDatastore> mockLiveMetadataDatastoreProvider,
      Provider<CruiserLiveMetadataDatastore> cruiserLiveMetadataDatastoreProvider) {
    this.module = module;
    this.mockLiveMetadataDatastoreProvider = mockLiveMetadataDatastoreProvider;
    this.cruiserLiveMetadataDatastoreProvider = cruiserLiveMetadataDatastoreProvider;
  }

  @Override
  public LiveMetadataDatastore get() {
    // The mock is requested before the Cruiser datastore on each call, and both are obtained
    // whether or not the module uses them.
    return provideLiveMetadataDatastore(module, mockLiveMetadataDatastoreProvider.get(), cruiserLiveMetadataDatastoreProvider.get());
  }

  public static DataModule_ProvideLiveMetadataDatastoreFactory create(DataModule module,
      Provider<MockLiveMetadataDatastore> mockLiveMetadataDatastoreProvider,
      Provider<CruiserLiveMetadataDatastore> cruiserLiveMetadataDatastoreProvider) {
    return new DataModule_ProvideLiveMetadataDatastoreFactory(module, mockLiveMetadataDatastoreProvider, cruiserLiveMetadataDatastoreProvider);
  }

  /**
   * Static entry point that skips the providers when both datastores are already at hand.
   */
  public static LiveMetadataDatastore provideLiveMetadataDatastore(DataModule instance,
      MockLiveMetadataDatastore mockLiveMetadataDatastore,
      CruiserLiveMetadataDatastore cruiserLiveMetadataDatastore) {
    // Raises NullPointerException if the module returns null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveMetadataDatastore(mockLiveMetadataDatastore, cruiserLiveMetadataDatastore));
  }
}
