/*
 * Builds BatteryOptimizationsUseCase objects from three providers: an Android Context, the
 * repository for the reminder time and shown flag, and a ServerClockDataRepository. A component
 * keeps one factory made by create and calls get for each use case. get resolves all three
 * providers in constructor order and passes them to newInstance, which calls the constructor.
 * Providers are resolved lazily, so building the factory does not touch the repository or the
 * server clock.
 */
package com.talviren.radio.franceinter.android.domain.batteryoptimizations;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryOptimizationsUseCase_Factory implements Factory<BatteryOptimizationsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<BatteryOptimizationsRepository> batteryOptimizationsRepositoryProvider;

  private final Provider<ServerClockDataRepository> serverClockDataRepositoryProvider;

  public BatteryOptimizationsUseCase_Factory(Provider<Context> contextProvider,
      Provider<BatteryOptimizationsRepository> batteryOptimizationsRepositoryProvider,
      Provider<ServerClockDataRepository> serverClockDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.batteryOptimizationsRepositoryProvider = batteryOptimizationsRepositoryProvider;
    this.serverClockDataRepositoryProvider = serverClockDataRepositoryProvider;
  }

  @Override
  public BatteryOptimizationsUseCase get() {
    // Each call resolves the three providers in turn and returns a new use case; if one provider
    // throws, no instance is built.
    return newInstance(contextProvider.get(), batteryOptimizationsRepositoryProvider.get(), serverClockDataRepositoryProvider.get());
  }

  public static BatteryOptimizationsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<BatteryOptimizationsRepository> batteryOptimizationsRepositoryProvider,
      Provider<ServerClockDataRepository> serverClockDataRepositoryProvider) {
    // Only stores the providers, so it is safe to call before any dependency is ready.
    return new BatteryOptimizationsUseCase_Factory(contextProvider, batteryOptimizationsRepositoryProvider, serverClockDataRepositoryProvider);
  }

  public static BatteryOptimizationsUseCase newInstance(Context context,
      BatteryOptimizationsRepository batteryOptimizationsRepository,
      ServerClockDataRepository serverClockDataRepository) {
    // Takes already resolved values and passes them unchecked, so a caller holding plain objects
    // can build a use case without providers.
    return new BatteryOptimizationsUseCase(context, batteryOptimizationsRepository, serverClockDataRepository);
  }
}
