/*
 * Dagger factory for TrackProgramsAzViewScreenUseCase whose only dependency is an EventBus,
 * fetched from the stored provider each time get runs and handed to the constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackProgramsAzViewScreenUseCase_Factory implements Factory<TrackProgramsAzViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackProgramsAzViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackProgramsAzViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackProgramsAzViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackProgramsAzViewScreenUseCase_Factory(eventBusProvider);
  }

  /**
   * Builds the use case from a bus the caller already holds, with no provider involved; get ends
   * here too.
   */
  public static TrackProgramsAzViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackProgramsAzViewScreenUseCase(eventBus);
  }
}
