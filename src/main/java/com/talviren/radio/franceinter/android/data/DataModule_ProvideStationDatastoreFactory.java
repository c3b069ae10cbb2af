/*
 * Supplies a StationDatastore to Dagger by passing a PublicCruiser from its provider to
 * DataModule.provideStationDatastore. The static provideStationDatastore makes that call and
 * rejects null, and get() just feeds it the module and the resolved PublicCruiser.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.station.StationDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStationDatastoreFactory implements Factory<StationDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  public DataModule_ProvideStationDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public StationDatastore get() {
    // The provider is resolved again on every call, and this factory stores no datastore between
    // calls.
    return provideStationDatastore(module, publicCruiserProvider.get());
  }

  public static DataModule_ProvideStationDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    return new DataModule_ProvideStationDatastoreFactory(module, publicCruiserProvider);
  }

  public static StationDatastore provideStationDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    // A null module result ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStationDatastore(publicCruiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
