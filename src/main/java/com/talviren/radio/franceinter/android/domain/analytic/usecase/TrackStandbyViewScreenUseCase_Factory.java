/*
 * Supplies TrackStandbyViewScreenUseCase objects to Dagger, each built in get from an EventBus
 * read from the stored provider.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackStandbyViewScreenUseCase_Factory implements Factory<TrackStandbyViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackStandbyViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackStandbyViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackStandbyViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackStandbyViewScreenUseCase_Factory(eventBusProvider);
  }

  /**
   * Plain constructor call with no field injection, used by get and usable by any caller holding a
   * bus.
   */
  public static TrackStandbyViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackStandbyViewScreenUseCase(eventBus);
  }
}
