/*
 * Dagger Factory for TrackActualityViewScreenUseCase, which needs only an EventBus. get() fetches
 * the bus from its Provider on every call and passes it to newInstance, so each call yields a new
 * use case. create() wraps the provider; newInstance builds from a plain bus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackActualityViewScreenUseCase_Factory implements Factory<TrackActualityViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackActualityViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackActualityViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackActualityViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackActualityViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackActualityViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackActualityViewScreenUseCase(eventBus);
  }
}
