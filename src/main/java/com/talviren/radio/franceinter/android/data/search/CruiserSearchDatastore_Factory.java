/*
 * Builds a CruiserSearchDatastore for Dagger by pulling a PublicCruiser and a
 * SharedPreferencesManager from two providers. The constructor and create only store the
 * providers. Each get call asks both providers for a value, cruiser first, then hands the pair to
 * newInstance.
 */
package com.talviren.radio.franceinter.android.data.search;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CruiserSearchDatastore_Factory implements Factory<CruiserSearchDatastore> {
  private final Provider<PublicCruiser> cruiserProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CruiserSearchDatastore_Factory(Provider<PublicCruiser> cruiserProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.cruiserProvider = cruiserProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CruiserSearchDatastore get() {
    // A new datastore is made on every call, and whether the two dependencies are shared between
    // calls is up to the providers.
    return newInstance(cruiserProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CruiserSearchDatastore_Factory create(Provider<PublicCruiser> cruiserProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CruiserSearchDatastore_Factory(cruiserProvider, sharedPreferencesManagerProvider);
  }

  public static CruiserSearchDatastore newInstance(PublicCruiser cruiser,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CruiserSearchDatastore(cruiser, sharedPreferencesManager);
  }
}
