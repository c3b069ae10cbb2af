/*
 * Dagger Factory for TrackCategoriesViewScreenUseCase, built from a single EventBus. Every get()
 * call reads the provider and returns a new instance from newInstance. create() wraps the
 * provider, and newInstance lets a caller pass a bus directly without a provider.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackCategoriesViewScreenUseCase_Factory implements Factory<TrackCategoriesViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackCategoriesViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackCategoriesViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackCategoriesViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackCategoriesViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackCategoriesViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackCategoriesViewScreenUseCase(eventBus);
  }
}
