/*
 * Builds TrackLiveScreenUseCase objects for Dagger. get() pulls an EventBus from the stored
 * provider each time and hands it to newInstance, which runs the constructor and nothing else.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackLiveScreenUseCase_Factory implements Factory<TrackLiveScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackLiveScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackLiveScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static TrackLiveScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackLiveScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackLiveScreenUseCase newInstance(EventBus eventBus) {
    return new TrackLiveScreenUseCase(eventBus);
  }
}
