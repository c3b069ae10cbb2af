/*
 * Creates TrackSettingsViewScreenUseCase for Dagger using a single EventBus dependency, which is
 * taken from the provider each time get is called and passed to the constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackSettingsViewScreenUseCase_Factory implements Factory<TrackSettingsViewScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackSettingsViewScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackSettingsViewScreenUseCase get() {
    // No member injection follows, so the object is complete once the constructor returns.
    return newInstance(eventBusProvider.get());
  }

  public static TrackSettingsViewScreenUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackSettingsViewScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackSettingsViewScreenUseCase newInstance(EventBus eventBus) {
    return new TrackSettingsViewScreenUseCase(eventBus);
  }
}
