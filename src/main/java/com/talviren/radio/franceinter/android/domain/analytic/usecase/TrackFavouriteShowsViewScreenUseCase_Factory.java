/*
 * Builds TrackFavouriteShowsViewScreenUseCase objects for Dagger. get() requests an EventBus from
 * the stored provider each time and passes it to newInstance, which only calls the constructor, so
 * every call returns a new instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackFavouriteShowsViewScreenUseCase_Factory implements Factory<TrackFavouriteShowsViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackFavouriteShowsViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackFavouriteShowsViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Stores the provider without calling it; an EventBus is first requested when get() runs.
   */
  public static TrackFavouriteShowsViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackFavouriteShowsViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackFavouriteShowsViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackFavouriteShowsViewScreenUseCase(eventBus);
  }
}
