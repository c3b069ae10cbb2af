/*
 * Supplies a StationDomain built by DomainModule.provideStationDomain$app_release from an EventBus
 * and a StationDataRepository. Both values are taken from their providers at each get(), and the
 * method name is used exactly as the module declares it.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.domain.station.StationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideStationDomain$app_releaseFactory implements Factory<StationDomain> {
  private final DomainModule module;

  /**
   * Provides the event bus the module hands to the StationDomain it builds, alongside the station
   * data repository.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StationDataRepository> stationDataRepositoryProvider;

  public DomainModule_ProvideStationDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<StationDataRepository> stationDataRepositoryProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.stationDataRepositoryProvider = stationDataRepositoryProvider;
  }

  @Override
  public StationDomain get() {
    // The EventBus is resolved before the StationDataRepository, matching the module method's
    // parameter order; if the first lookup throws, the second is never made.
    return provideStationDomain$app_release(module, eventBusProvider.get(), stationDataRepositoryProvider.get());
  }

  public static DomainModule_ProvideStationDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<StationDataRepository> stationDataRepositoryProvider) {
    // Only wraps the two providers and resolves neither of them.
    return new DomainModule_ProvideStationDomain$app_releaseFactory(module, eventBusProvider, stationDataRepositoryProvider);
  }

  public static StationDomain provideStationDomain$app_release(DomainModule instance,
      EventBus eventBus, StationDataRepository stationDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null and
    // otherwise passes the StationDomain through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideStationDomain$app_release(eventBus, stationDataRepository));
  }
}
