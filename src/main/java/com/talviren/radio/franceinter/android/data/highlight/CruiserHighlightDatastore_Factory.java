/*
 * Builds a CruiserHighlightDatastore for Dagger from a single PublicCruiser provider. Each get()
 * call asks that provider for the dependency and passes it to the constructor.
 */
package com.talviren.radio.franceinter.android.data.highlight;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserHighlightDatastore_Factory implements Factory<CruiserHighlightDatastore> {
  private final Provider<PublicCruiser> publicCruiserProvider;

  public CruiserHighlightDatastore_Factory(Provider<PublicCruiser> publicCruiserProvider) {
    this.publicCruiserProvider = publicCruiserProvider;
  }

  public static CruiserHighlightDatastore_Factory create(
      Provider<PublicCruiser> publicCruiserProvider) {
    return new CruiserHighlightDatastore_Factory(publicCruiserProvider);
  }

  public static CruiserHighlightDatastore newInstance(PublicCruiser publicCruiser) {
    return new CruiserHighlightDatastore(publicCruiser);
  }

  @Override
  public CruiserHighlightDatastore get() {
    // The provider is resolved here at call time, not in the factory constructor, so the
    // PublicCruiser is looked up again on every get().
    return newInstance(publicCruiserProvider.get());
  }
}
