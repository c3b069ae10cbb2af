/*
 * Builds TrackEditAlarmViewScreenUseCase objects for Dagger. get() fetches an EventBus from the
 * stored provider on each call and passes it to newInstance, which simply invokes the constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackEditAlarmViewScreenUseCase_Factory implements Factory<TrackEditAlarmViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackEditAlarmViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackEditAlarmViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  /**
   * Wraps the given provider as is; nothing is fetched from it here, only later when get() runs.
   */
  public static TrackEditAlarmViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackEditAlarmViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackEditAlarmViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackEditAlarmViewScreenUseCase(eventBus);
  }
}
