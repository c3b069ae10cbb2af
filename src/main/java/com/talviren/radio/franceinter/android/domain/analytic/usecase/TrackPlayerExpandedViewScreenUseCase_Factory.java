/*
 * Supplies TrackPlayerExpandedViewScreenUseCase instances to Dagger: the factory holds an EventBus
 * provider and, on each get, pulls a bus from it and passes it to the use case's constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackPlayerExpandedViewScreenUseCase_Factory implements Factory<TrackPlayerExpandedViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackPlayerExpandedViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackPlayerExpandedViewScreenUseCase get() {
    // A bus is requested from the provider on every call, so each get builds a new use case
    // object.
    return newInstance(eventBusProvider.get());
  }

  public static TrackPlayerExpandedViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackPlayerExpandedViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackPlayerExpandedViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackPlayerExpandedViewScreenUseCase(eventBus);
  }
}
