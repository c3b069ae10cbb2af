/*
 * Dagger Factory for TrackCommunicationSuccessViewScreenUseCase, whose only dependency is an
 * EventBus. get() fetches the bus from the provider each time and builds a new use case through
 * newInstance. create() wraps the provider, and newInstance allows direct construction from a bus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackCommunicationSuccessViewScreenUseCase_Factory implements Factory<TrackCommunicationSuccessViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackCommunicationSuccessViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackCommunicationSuccessViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackCommunicationSuccessViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackCommunicationSuccessViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackCommunicationSuccessViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackCommunicationSuccessViewScreenUseCase(eventBus);
  }
}
