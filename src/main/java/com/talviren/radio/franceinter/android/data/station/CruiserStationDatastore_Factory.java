/*
 * Supplies CruiserStationDatastore objects to Dagger, built from a PublicCruiser taken from a
 * provider. create wraps a provider in a factory, get resolves it, and newInstance does the
 * construction for both paths.
 */
package com.talviren.radio.franceinter.android.data.station;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserStationDatastore_Factory implements Factory<CruiserStationDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  public CruiserStationDatastore_Factory(Provider<PublicCruiser> cruiserProvider) {
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public CruiserStationDatastore get() {
    // The provider is asked again on every call, and each get builds a new datastore.
    return newInstance(cruiserProvider.get());
  }

  public static CruiserStationDatastore_Factory create(Provider<PublicCruiser> cruiserProvider) {
    return new CruiserStationDatastore_Factory(cruiserProvider);
  }

  public static CruiserStationDatastore newInstance(PublicCruiser cruiser) {
    return new CruiserStationDatastore(cruiser);
  }
}
