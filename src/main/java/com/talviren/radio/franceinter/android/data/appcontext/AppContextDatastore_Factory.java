/*
 * Supplies AppContextDatastore instances to Dagger, wiring each one to a SharedPreferencesManager
 * taken from a provider. create wraps the provider, and get resolves it and delegates to
 * newInstance. Callers outside the graph can also call newInstance directly with a manager they
 * already hold.
 */
package com.talviren.radio.franceinter.android.data.appcontext;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContextDatastore_Factory implements Factory<AppContextDatastore> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AppContextDatastore_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public AppContextDatastore get() {
    // Each call asks the provider again, so whether the same manager comes back depends on how it
    // is scoped.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static AppContextDatastore_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AppContextDatastore_Factory(sharedPreferencesManagerProvider);
  }

  public static AppContextDatastore newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new AppContextDatastore(sharedPreferencesManager);
  }
}
