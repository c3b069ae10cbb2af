/*
 * Supplies ServerClockDatastore instances, each built around a SharedPreferencesManager taken from
 * the stored provider.
 */
package com.talviren.radio.franceinter.android.data.serverclock;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerClockDatastore_Factory implements Factory<ServerClockDatastore> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ServerClockDatastore_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ServerClockDatastore get() {
    // Every call builds a new datastore, and whether the preferences manager is shared across
    // calls depends on what the provider returns.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static ServerClockDatastore_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ServerClockDatastore_Factory(sharedPreferencesManagerProvider);
  }

  /**
   * Lets callers that already hold a preferences manager build the datastore without a provider.
   */
  public static ServerClockDatastore newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new ServerClockDatastore(sharedPreferencesManager);
  }
}
