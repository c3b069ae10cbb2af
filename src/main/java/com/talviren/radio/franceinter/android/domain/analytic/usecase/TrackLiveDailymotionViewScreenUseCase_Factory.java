/*
 * Builds TrackLiveDailymotionViewScreenUseCase objects for Dagger. get() obtains an EventBus from
 * the stored provider on each call and passes it to newInstance, which only calls the constructor,
 * so every call yields a separate instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackLiveDailymotionViewScreenUseCase_Factory implements Factory<TrackLiveDailymotionViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackLiveDailymotionViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackLiveDailymotionViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Stores the provider as is; no EventBus is fetched until get().
   */
  public static TrackLiveDailymotionViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackLiveDailymotionViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackLiveDailymotionViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackLiveDailymotionViewScreenUseCase(eventBus);
  }
}
