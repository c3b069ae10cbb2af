/*
 * Supplies OnBoardingHasBeenShownUseCase for Dagger from a PreferencesDatastore provider. get()
 * resolves the provider and forwards the datastore to newInstance, which calls the use case
 * constructor and also works without Dagger.
 */
package com.talviren.radio.franceinter.android.domain.onboarding.usecase;

import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingHasBeenShownUseCase_Factory implements Factory<OnBoardingHasBeenShownUseCase> {
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public OnBoardingHasBeenShownUseCase_Factory(
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public OnBoardingHasBeenShownUseCase get() {
    // The datastore provider is read on each call, and a new use case object is returned every
    // time.
    return newInstance(preferencesDatastoreProvider.get());
  }

  public static OnBoardingHasBeenShownUseCase_Factory create(
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new OnBoardingHasBeenShownUseCase_Factory(preferencesDatastoreProvider);
  }

  /**
   * Takes an already resolved datastore, so no provider is involved.
   */
  public static OnBoardingHasBeenShownUseCase newInstance(
      PreferencesDatastore preferencesDatastore) {
    return new OnBoardingHasBeenShownUseCase(preferencesDatastore);
  }
}
