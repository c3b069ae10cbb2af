/*
 * Binds the domain StationRepository to StationDataRepository through
 * DataModule.provideStationRepository. get() fetches the data repository from its provider and
 * hands it, with the module, to the static provideStationRepository, which null-checks the
 * module's return value.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStationRepositoryFactory implements Factory<StationRepository> {
  private final DataModule module;

  /**
   * Resolved only in get(), so building this factory creates no repository.
   */
  private final Provider<StationDataRepository> stationDataRepositoryProvider;

  public DataModule_ProvideStationRepositoryFactory(DataModule module,
      Provider<StationDataRepository> stationDataRepositoryProvider) {
    this.module = module;
    this.stationDataRepositoryProvider = stationDataRepositoryProvider;
  }

  @Override
  public StationRepository get() {
    // Runs again on each request. Any sharing of instances comes from the provider, not from this
    // class.
    return provideStationRepository(module, stationDataRepositoryProvider.get());
  }

  public static DataModule_ProvideStationRepositoryFactory create(DataModule module,
      Provider<StationDataRepository> stationDataRepositoryProvider) {
    return new DataModule_ProvideStationRepositoryFactory(module, stationDataRepositoryProvider);
  }

  public static StationRepository provideStationRepository(DataModule instance,
      StationDataRepository stationDataRepository) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideStationRepository(stationDataRepository));
  }
}
