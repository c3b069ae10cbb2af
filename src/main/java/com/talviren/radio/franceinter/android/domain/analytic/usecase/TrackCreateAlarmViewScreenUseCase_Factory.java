/*
 * Builds TrackCreateAlarmViewScreenUseCase objects for Dagger. get() asks eventBusProvider for an
 * EventBus on each call and passes it to newInstance, which only runs the one-argument
 * constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackCreateAlarmViewScreenUseCase_Factory implements Factory<TrackCreateAlarmViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackCreateAlarmViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * The provider is queried again on every call, so each get() constructs a separate use case;
   * whether they share one EventBus depends on the binding behind the provider.
   */
  @Override
  public TrackCreateAlarmViewScreenUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackCreateAlarmViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackCreateAlarmViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackCreateAlarmViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackCreateAlarmViewScreenUseCase(eventBus);
  }
}
