/*
 * Supplies StationDataRepository objects to Dagger, built on whichever StationDatastore
 * implementation its provider yields. create wraps the provider, get resolves it, and newInstance
 * does the construction for both paths.
 */
package com.talviren.radio.franceinter.android.data.station;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationDataRepository_Factory implements Factory<StationDataRepository> {
  private final Provider<StationDatastore> stationDatastoreProvider;

  public StationDataRepository_Factory(Provider<StationDatastore> stationDatastoreProvider) {
    this.stationDatastoreProvider = stationDatastoreProvider;
  }

  @Override
  public StationDataRepository get() {
    // The repository depends only on the StationDatastore interface, so the provider decides which
    // datastore backs it.
    return newInstance(stationDatastoreProvider.get());
  }

  public static StationDataRepository_Factory create(
      Provider<StationDatastore> stationDatastoreProvider) {
    return new StationDataRepository_Factory(stationDatastoreProvider);
  }

  public static StationDataRepository newInstance(StationDatastore stationDatastore) {
    return new StationDataRepository(stationDatastore);
  }
}
