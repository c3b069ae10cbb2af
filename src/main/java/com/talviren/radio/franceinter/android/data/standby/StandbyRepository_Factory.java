/*
 * Builds a StandbyRepository backed by a SharedPreferencesManager drawn from the stored provider.
 */
package com.talviren.radio.franceinter.android.data.standby;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandbyRepository_Factory implements Factory<StandbyRepository> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public StandbyRepository_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public StandbyRepository get() {
    // Resolves the preferences manager at call time and constructs a new repository each time get
    // is called.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static StandbyRepository_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new StandbyRepository_Factory(sharedPreferencesManagerProvider);
  }

  /**
   * Static path for callers that already hold a preferences manager, whereas create wraps a
   * provider for later use.
   */
  public static StandbyRepository newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new StandbyRepository(sharedPreferencesManager);
  }
}
