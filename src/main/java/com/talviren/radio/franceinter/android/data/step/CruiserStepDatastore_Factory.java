package com.talviren.radio.franceinter.android.data.step;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new CruiserStepDatastore on every get() from the PublicCruiser provider. This factory
 * holds no instance between calls.
 */
public final class CruiserStepDatastore_Factory implements Factory<CruiserStepDatastore> {
  private final Provider<PublicCruiser> publicCruiserProvider;

  public CruiserStepDatastore_Factory(Provider<PublicCruiser> publicCruiserProvider) {
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public CruiserStepDatastore get() {
    // Asks the provider for a new PublicCruiser every time, so the datastore's lifetime follows
    // the provider's scope.
    return newInstance(publicCruiserProvider.get());
  }

  public static CruiserStepDatastore_Factory create(Provider<PublicCruiser> publicCruiserProvider) {
    return new CruiserStepDatastore_Factory(publicCruiserProvider);
  }

  public static CruiserStepDatastore newInstance(PublicCruiser publicCruiser) {
    return new CruiserStepDatastore(publicCruiser);
  }
}
