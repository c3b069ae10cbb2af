package com.talviren.radio.franceinter.android.data.station;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("squid:CallToDeprecatedMethod")
public final class StationDatastore_Factory implements Factory<StationDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  public StationDatastore_Factory(Provider<PublicCruiser> cruiserProvider) {
    this.cruiserProvider = cruiserProvider;
  }

  /**
   * Asks the provider for a PublicCruiser on every call and builds a new CruiserStationDatastore
   * each time; any scoping is left to the caller.
   */
  @Override
  public StationDatastore get() {
    return new CruiserStationDatastore(cruiserProvider.get());
  }

  public static StationDatastore_Factory create(
      Provider<PublicCruiser> cruiserProvider) {
    return new StationDatastore_Factory(cruiserProvider);
  }

  /**
   * Builds a CruiserStationDatastore directly from an already resolved cruiser, skipping the
   * provider.
   */
  public static StationDatastore newInstance(PublicCruiser cruiser) {
    return new CruiserStationDatastore(cruiser);
  }
}
