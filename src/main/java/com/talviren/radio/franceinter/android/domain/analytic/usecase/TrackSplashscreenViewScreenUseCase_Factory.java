/*
 * Dagger factory for TrackSplashscreenViewScreenUseCase: get takes an EventBus from the provider
 * stored at construction and builds a new use case around it on every call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackSplashscreenViewScreenUseCase_Factory implements Factory<TrackSplashscreenViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackSplashscreenViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackSplashscreenViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Static alternative to the public constructor, returning a factory bound to the given bus
   * provider.
   */
  public static TrackSplashscreenViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackSplashscreenViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackSplashscreenViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackSplashscreenViewScreenUseCase(eventBus);
  }
}
