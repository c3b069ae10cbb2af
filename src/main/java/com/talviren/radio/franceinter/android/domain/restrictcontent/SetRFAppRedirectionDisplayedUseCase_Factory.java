/*
 * Creates SetRFAppRedirectionDisplayedUseCase objects. Their only dependency is a
 * PreferencesDatastore, which is obtained through a provider each time get() runs and passed on to
 * newInstance.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent;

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
public final class SetRFAppRedirectionDisplayedUseCase_Factory implements Factory<SetRFAppRedirectionDisplayedUseCase> {
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public SetRFAppRedirectionDisplayedUseCase_Factory(
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    // Keeping the provider rather than a datastore defers resolution until get(), so constructing
    // the factory only records the reference.
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public SetRFAppRedirectionDisplayedUseCase get() {
    return newInstance(preferencesDatastoreProvider.get());
  }

  public static SetRFAppRedirectionDisplayedUseCase_Factory create(
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new SetRFAppRedirectionDisplayedUseCase_Factory(preferencesDatastoreProvider);
  }

  public static SetRFAppRedirectionDisplayedUseCase newInstance(
      PreferencesDatastore preferencesDatastore) {
    // Always constructs a new use case, and the same datastore argument may be handed to many
    // instances.
    return new SetRFAppRedirectionDisplayedUseCase(preferencesDatastore);
  }
}
