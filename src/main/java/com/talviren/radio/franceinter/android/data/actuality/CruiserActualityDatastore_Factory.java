/*
 * Builds a CruiserActualityDatastore for Dagger on top of a PublicCruiser. The provider is stored
 * at construction and queried only inside get(). get() passes the resolved cruiser to newInstance,
 * so each call creates a new datastore.
 */
package com.talviren.radio.franceinter.android.data.actuality;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserActualityDatastore_Factory implements Factory<CruiserActualityDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  public CruiserActualityDatastore_Factory(Provider<PublicCruiser> cruiserProvider) {
    this.cruiserProvider = cruiserProvider;
  }

  public static CruiserActualityDatastore_Factory create(Provider<PublicCruiser> cruiserProvider) {
    return new CruiserActualityDatastore_Factory(cruiserProvider);
  }

  public static CruiserActualityDatastore newInstance(PublicCruiser cruiser) {
    return new CruiserActualityDatastore(cruiser);
  }

  @Override
  public CruiserActualityDatastore get() {
    // The PublicCruiser is resolved at call time, not when this factory is created.
    return newInstance(cruiserProvider.get());
  }
}
