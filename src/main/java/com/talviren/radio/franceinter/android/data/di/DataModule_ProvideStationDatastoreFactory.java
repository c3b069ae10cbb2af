/*
 * Supplies a StationDatastore through DataModule.provideStationDatastore, which receives a mock
 * and a Cruiser station datastore and returns the one to use. get() resolves both providers and
 * passes them, with the module, to the static provideStationDatastore, where the result is
 * null-checked. create() is a thin wrapper over the constructor.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.station.CruiserStationDatastore;
import com.talviren.radio.franceinter.android.data.station.MockStationDatastore;
import com.talviren.radio.franceinter.android.data.station.StationDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStationDatastoreFactory implements Factory<StationDatastore> {
  private final DataModule module;

  private final Provider<MockStationDatastore> mockStationDatastoreProvider;

  private final Provider<CruiserStationDatastore> cruiserStationDatastoreProvider;

  public DataModule_ProvideStationDatastoreFactory(DataModule module,
      Provider<MockStationDatastore> mockStationDatastoreProvider,
      Provider<CruiserStationDatastore> cruiserStationDatastoreProvider) {
    this.module = module;
    this.mockStationDatastoreProvider = mockStationDatastoreProvider;
    this.cruiserStationDatastoreProvider = cruiserStationDatastoreProvider;
  }

  @Override
  public StationDatastore get() {
    // Each call resolves both providers, mock first, so both datastores are obtained even if only
    // one is returned.
    return provideStationDatastore(module, mockStationDatastoreProvider.get(), cruiserStationDatastoreProvider.get());
  }

  public static DataModule_ProvideStationDatastoreFactory create(DataModule module,
      Provider<MockStationDatastore> mockStationDatastoreProvider,
      Provider<CruiserStationDatastore> cruiserStationDatastoreProvider) {
    return new DataModule_ProvideStationDatastoreFactory(module, mockStationDatastoreProvider, cruiserStationDatastoreProvider);
  }

  /**
   * Static, so the binding can run with datastores already in hand and skip the providers.
   */
  public static StationDatastore provideStationDatastore(DataModule instance,
      MockStationDatastore mockStationDatastore,
      CruiserStationDatastore cruiserStationDatastore) {
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStationDatastore(mockStationDatastore, cruiserStationDatastore));
  }
}
