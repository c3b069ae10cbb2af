/*
 * Builds GetStationInterUseCase objects for Dagger from an EventBus and a StationDomain taken from
 * the two providers given at creation. Each get() call makes a new instance and asks both
 * providers again.
 */
package com.talviren.radio.franceinter.android.domain.station.usecase;

import com.talviren.radio.franceinter.android.domain.station.StationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetStationInterUseCase_Factory implements Factory<GetStationInterUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StationDomain> stationDomainProvider;

  public GetStationInterUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<StationDomain> stationDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public GetStationInterUseCase get() {
    GetStationInterUseCase instance = newInstance(eventBusProvider.get());
    // The field is set only after the constructor returns, so stationDomain is still null while
    // the constructor runs.
    GetStationInterUseCase_MembersInjector.injectStationDomain(instance, stationDomainProvider.get());
    return instance;
  }

  public static GetStationInterUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<StationDomain> stationDomainProvider) {
    return new GetStationInterUseCase_Factory(eventBusProvider, stationDomainProvider);
  }

  // Calls the constructor only, so the stationDomain field stays unset.
  public static GetStationInterUseCase newInstance(EventBus eventBus) {
    return new GetStationInterUseCase(eventBus);
  }
}
