/*
 * Builds HasDisplayedRFAppRedirectionUseCase objects for Dagger from two providers, one for a
 * PreferencesDatastore and one for the Android PackageManager. Each get() pulls a value from both
 * providers and hands them to newInstance, which calls the constructor directly. The static create
 * method does the same thing as the constructor.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent;

import android.content.pm.PackageManager;

import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HasDisplayedRFAppRedirectionUseCase_Factory implements Factory<HasDisplayedRFAppRedirectionUseCase> {
  // Only the provider is stored, so no datastore is fetched until get() runs.
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public HasDisplayedRFAppRedirectionUseCase_Factory(
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public HasDisplayedRFAppRedirectionUseCase get() {
    // Java evaluates arguments left to right, so the datastore provider is always asked before the
    // package manager provider. Each call returns a newly constructed use case.
    return newInstance(preferencesDatastoreProvider.get(), packageManagerProvider.get());
  }

  public static HasDisplayedRFAppRedirectionUseCase_Factory create(
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new HasDisplayedRFAppRedirectionUseCase_Factory(preferencesDatastoreProvider, packageManagerProvider);
  }

  public static HasDisplayedRFAppRedirectionUseCase newInstance(
      PreferencesDatastore preferencesDatastore, PackageManager packageManager) {
    return new HasDisplayedRFAppRedirectionUseCase(preferencesDatastore, packageManager);
  }
}
