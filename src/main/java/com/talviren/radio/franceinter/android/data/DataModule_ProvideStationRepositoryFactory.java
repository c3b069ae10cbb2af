/*
 * Binds the domain StationRepository type for Dagger by handing a StationDataRepository to
 * DataModule.provideStationRepository, whose return value is what get() hands out. get() resolves
 * the StationDataRepository provider and routes it through the static provideStationRepository,
 * which rejects null.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStationRepositoryFactory implements Factory<StationRepository> {
  private final DataModule module;

  private final Provider<StationDataRepository> stationDataRepositoryProvider;

  public DataModule_ProvideStationRepositoryFactory(DataModule module,
      Provider<StationDataRepository> stationDataRepositoryProvider) {
    this.module = module;
    this.stationDataRepositoryProvider = stationDataRepositoryProvider;
  }

  @Override
  public StationRepository get() {
    // The data repository is requested from its provider on each call, and no result is kept here.
    return provideStationRepository(module, stationDataRepositoryProvider.get());
  }

  public static DataModule_ProvideStationRepositoryFactory create(DataModule module,
      Provider<StationDataRepository> stationDataRepositoryProvider) {
    return new DataModule_ProvideStationRepositoryFactory(module, stationDataRepositoryProvider);
  }

  public static StationRepository provideStationRepository(DataModule instance,
      StationDataRepository stationDataRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideStationRepository(stationDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
