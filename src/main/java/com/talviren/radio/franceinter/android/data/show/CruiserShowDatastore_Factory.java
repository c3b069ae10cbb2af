/*
 * Builds a CruiserShowDatastore around a PublicCruiser obtained from the stored provider. On each
 * call, get fetches the cruiser and constructs through newInstance. create and the constructor
 * only keep the provider, so no dependency is resolved until get runs.
 */
package com.talviren.radio.franceinter.android.data.show;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserShowDatastore_Factory implements Factory<CruiserShowDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  public CruiserShowDatastore_Factory(Provider<PublicCruiser> cruiserProvider) {
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public CruiserShowDatastore get() {
    return newInstance(cruiserProvider.get());
  }

  public static CruiserShowDatastore_Factory create(Provider<PublicCruiser> cruiserProvider) {
    return new CruiserShowDatastore_Factory(cruiserProvider);
  }

  public static CruiserShowDatastore newInstance(PublicCruiser cruiser) {
    return new CruiserShowDatastore(cruiser);
  }
}
