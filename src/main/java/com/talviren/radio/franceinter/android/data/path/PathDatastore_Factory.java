/*
 * Builds PathDatastore objects around a PublicCruiser. The factory keeps a provider of it, and
 * each get() asks that provider for an instance and hands it to the PathDatastore constructor
 * through newInstance.
 */
package com.talviren.radio.franceinter.android.data.path;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PathDatastore_Factory implements Factory<PathDatastore> {
  private final Provider<PublicCruiser> publicCruiserProvider;

  public PathDatastore_Factory(Provider<PublicCruiser> publicCruiserProvider) {
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public PathDatastore get() {
    return newInstance(publicCruiserProvider.get());
  }

  public static PathDatastore_Factory create(Provider<PublicCruiser> publicCruiserProvider) {
    return new PathDatastore_Factory(publicCruiserProvider);
  }

  /**
   * This is static, so code that already holds a PublicCruiser can build a datastore without a
   * factory or provider.
   */
  public static PathDatastore newInstance(PublicCruiser publicCruiser) {
    return new PathDatastore(publicCruiser);
  }
}
