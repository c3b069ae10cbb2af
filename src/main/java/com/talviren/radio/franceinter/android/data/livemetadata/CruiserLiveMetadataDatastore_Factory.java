/*
 * Dagger factory for CruiserLiveMetadataDatastore, whose only dependency is a LiveCruiser
 * web-service object.
 */
package com.talviren.radio.franceinter.android.data.livemetadata;

import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserLiveMetadataDatastore_Factory implements Factory<CruiserLiveMetadataDatastore> {
  private final Provider<LiveCruiser> cruiserLiveProvider;

  public CruiserLiveMetadataDatastore_Factory(Provider<LiveCruiser> cruiserLiveProvider) {
    this.cruiserLiveProvider = cruiserLiveProvider;
  }

  /**
   * Each call resolves the LiveCruiser provider again and wraps the result in a new datastore;
   * newInstance below does the same construction for a caller that already holds a LiveCruiser.
   */
  @Override
  public CruiserLiveMetadataDatastore get() {
    return newInstance(cruiserLiveProvider.get());
  }

  public static CruiserLiveMetadataDatastore_Factory create(
      Provider<LiveCruiser> cruiserLiveProvider) {
    return new CruiserLiveMetadataDatastore_Factory(cruiserLiveProvider);
  }

  public static CruiserLiveMetadataDatastore newInstance(LiveCruiser cruiserLive) {
    return new CruiserLiveMetadataDatastore(cruiserLive);
  }
}
