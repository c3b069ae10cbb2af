/*
 * Builds GetTracksUseCase instances for Dagger. get() constructs one via newInstance with an
 * EventBus from its provider. It then sets the stationDomain field to a TrackDomain through
 * GetTracksUseCase_MembersInjector.injectStationDomain. Each get() call queries both providers
 * again and returns a new object.
 */
package com.talviren.radio.franceinter.android.domain.track.usecase;

import com.talviren.radio.franceinter.android.domain.track.TrackDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetTracksUseCase_Factory implements Factory<GetTracksUseCase> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies TrackDomain values, which are stored in GetTracksUseCase's stationDomain field.
   */
  private final Provider<TrackDomain> stationDomainProvider;

  public GetTracksUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<TrackDomain> stationDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public GetTracksUseCase get() {
    // The object must exist before stationDomain can be written. It holds no TrackDomain until the
    // next line.
    GetTracksUseCase instance = newInstance(eventBusProvider.get());
    GetTracksUseCase_MembersInjector.injectStationDomain(instance, stationDomainProvider.get());
    return instance;
  }

  public static GetTracksUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<TrackDomain> stationDomainProvider) {
    return new GetTracksUseCase_Factory(eventBusProvider, stationDomainProvider);
  }

  public static GetTracksUseCase newInstance(EventBus eventBus) {
    return new GetTracksUseCase(eventBus);
  }
}
