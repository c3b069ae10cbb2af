/*
 * Supplies the BatteryOptimizationsRepository interface to Dagger by taking a
 * BatteryOptimizationsDataRepository from its provider and passing it to
 * DataModule.provideBatteryOptimizationsRepository. The factory stores the module and the
 * provider. get calls the static helper afresh each time, so any reuse of instances depends on how
 * the provider itself is set up.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.batteryoptimizations.BatteryOptimizationsDataRepository;
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBatteryOptimizationsRepositoryFactory implements Factory<BatteryOptimizationsRepository> {
  private final DataModule module;

  private final Provider<BatteryOptimizationsDataRepository> batteryOptimizationsDataRepositoryProvider;

  public DataModule_ProvideBatteryOptimizationsRepositoryFactory(DataModule module,
      Provider<BatteryOptimizationsDataRepository> batteryOptimizationsDataRepositoryProvider) {
    this.module = module;
    this.batteryOptimizationsDataRepositoryProvider = batteryOptimizationsDataRepositoryProvider;
  }

  @Override
  public BatteryOptimizationsRepository get() {
    // A new provider lookup and a new module call happen on every get; this class keeps no copy of
    // the returned repository.
    return provideBatteryOptimizationsRepository(module, batteryOptimizationsDataRepositoryProvider.get());
  }

  public static DataModule_ProvideBatteryOptimizationsRepositoryFactory create(DataModule module,
      Provider<BatteryOptimizationsDataRepository> batteryOptimizationsDataRepositoryProvider) {
    return new DataModule_ProvideBatteryOptimizationsRepositoryFactory(module, batteryOptimizationsDataRepositoryProvider);
  }

  public static BatteryOptimizationsRepository provideBatteryOptimizationsRepository(
      DataModule instance,
      BatteryOptimizationsDataRepository batteryOptimizationsDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, which
    // stops a null BatteryOptimizationsRepository from being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBatteryOptimizationsRepository(batteryOptimizationsDataRepository));
  }
}
