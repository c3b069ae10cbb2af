/*
 * Builds TrackProgramsByDayViewScreenUseCase objects for Dagger by reading an EventBus from the
 * provider captured at construction and passing it to the use case constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackProgramsByDayViewScreenUseCase_Factory implements Factory<TrackProgramsByDayViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackProgramsByDayViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackProgramsByDayViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackProgramsByDayViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    // Equivalent to the public constructor; it only wraps that call behind a static method.
    return new TrackProgramsByDayViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackProgramsByDayViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackProgramsByDayViewScreenUseCase(eventBus);
  }
}
