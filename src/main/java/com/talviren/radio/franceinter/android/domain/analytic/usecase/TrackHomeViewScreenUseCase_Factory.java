/*
 * Builds TrackHomeViewScreenUseCase objects for Dagger. get() fetches an EventBus from the stored
 * provider every time and passes it to newInstance, which only calls the constructor, so each call
 * creates a new object.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackHomeViewScreenUseCase_Factory implements Factory<TrackHomeViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackHomeViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackHomeViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Only wraps the provider; it is not queried until get().
   */
  public static TrackHomeViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackHomeViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackHomeViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackHomeViewScreenUseCase(eventBus);
  }
}
