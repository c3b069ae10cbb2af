/*
 * Dagger Factory for TrackAlarmsViewScreenUseCase, whose sole dependency is an EventBus. Each
 * get() call reads the bus from the provider and constructs a new use case through newInstance.
 * create() wraps a provider, and newInstance accepts a bus directly.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackAlarmsViewScreenUseCase_Factory implements Factory<TrackAlarmsViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackAlarmsViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackAlarmsViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackAlarmsViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackAlarmsViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackAlarmsViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackAlarmsViewScreenUseCase(eventBus);
  }
}
