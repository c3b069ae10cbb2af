/*
 * Provides TrackSearchShowViewScreenUseCase to Dagger: get reads an EventBus from the stored
 * provider and constructs the use case with it, one new object per call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackSearchShowViewScreenUseCase_Factory implements Factory<TrackSearchShowViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackSearchShowViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackSearchShowViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackSearchShowViewScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackSearchShowViewScreenUseCase_Factory(eventBusProvider);
  }

  /**
   * Constructor shortcut for callers that already hold a bus; get also ends here.
   */
  public static TrackSearchShowViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackSearchShowViewScreenUseCase(eventBus);
  }
}
