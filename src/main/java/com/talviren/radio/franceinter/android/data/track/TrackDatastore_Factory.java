/*
 * Supplies TrackDatastore objects to Dagger, built from a PublicCruiser taken from a provider.
 * create wraps the provider, get resolves it, and newInstance does the construction.
 */
package com.talviren.radio.franceinter.android.data.track;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDatastore_Factory implements Factory<TrackDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  public TrackDatastore_Factory(Provider<PublicCruiser> cruiserProvider) {
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public TrackDatastore get() {
    // A new TrackDatastore is built on every call, and no instance is kept.
    return newInstance(cruiserProvider.get());
  }

  public static TrackDatastore_Factory create(Provider<PublicCruiser> cruiserProvider) {
    return new TrackDatastore_Factory(cruiserProvider);
  }

  public static TrackDatastore newInstance(PublicCruiser cruiser) {
    return new TrackDatastore(cruiser);
  }
}
