/*
 * Dagger Factory for TrackCommunicationViewScreenUseCase, which depends only on an EventBus. Each
 * get() reads the bus provider and returns a newly constructed use case through newInstance.
 * create() wraps a provider, and newInstance takes a bus directly.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackCommunicationViewScreenUseCase_Factory implements Factory<TrackCommunicationViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackCommunicationViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackCommunicationViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackCommunicationViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackCommunicationViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackCommunicationViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackCommunicationViewScreenUseCase(eventBus);
  }
}
