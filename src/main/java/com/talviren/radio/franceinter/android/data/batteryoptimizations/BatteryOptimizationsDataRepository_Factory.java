/*
 * Supplies BatteryOptimizationsDataRepository instances to Dagger, each given a
 * SharedPreferencesManager from a provider. The constructor stores the provider, and get resolves
 * it on each call and delegates to newInstance. create is a static way to build the factory, and
 * newInstance can be called directly with a manager already in hand.
 */
package com.talviren.radio.franceinter.android.data.batteryoptimizations;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryOptimizationsDataRepository_Factory implements Factory<BatteryOptimizationsDataRepository> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BatteryOptimizationsDataRepository_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public BatteryOptimizationsDataRepository get() {
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static BatteryOptimizationsDataRepository_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BatteryOptimizationsDataRepository_Factory(sharedPreferencesManagerProvider);
  }

  public static BatteryOptimizationsDataRepository newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new BatteryOptimizationsDataRepository(sharedPreferencesManager);
  }
}
