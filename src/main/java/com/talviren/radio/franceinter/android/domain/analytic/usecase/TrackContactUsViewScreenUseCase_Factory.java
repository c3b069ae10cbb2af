/*
 * Dagger Factory for TrackContactUsViewScreenUseCase, built from one EventBus. get() reads the
 * provider on every call and constructs a new use case through newInstance. create() wraps the
 * provider, and newInstance builds from a plain bus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackContactUsViewScreenUseCase_Factory implements Factory<TrackContactUsViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackContactUsViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackContactUsViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackContactUsViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackContactUsViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackContactUsViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackContactUsViewScreenUseCase(eventBus);
  }
}
