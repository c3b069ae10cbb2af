/*
 * Supplies CruiserArticleDatastore instances to Dagger, each built around a PublicCruiser obtained
 * from a provider. The constructor only stores the provider. It is resolved inside get, which then
 * delegates to the static newInstance, and every call builds a new datastore.
 */
package com.talviren.radio.franceinter.android.data.article;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserArticleDatastore_Factory implements Factory<CruiserArticleDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  public CruiserArticleDatastore_Factory(Provider<PublicCruiser> cruiserProvider) {
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public CruiserArticleDatastore get() {
    return newInstance(cruiserProvider.get());
  }

  public static CruiserArticleDatastore_Factory create(
      Provider<PublicCruiser> cruiserProvider) {
    return new CruiserArticleDatastore_Factory(cruiserProvider);
  }

  public static CruiserArticleDatastore newInstance(PublicCruiser cruiser) {
    return new CruiserArticleDatastore(cruiser);
  }
}
