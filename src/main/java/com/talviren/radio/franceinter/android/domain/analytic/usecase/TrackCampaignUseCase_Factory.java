/*
 * Dagger Factory for TrackCampaignUseCase, whose only dependency is an EventBus. get() reads the
 * bus from its provider on every call and builds a new use case through newInstance. create()
 * wraps a provider, and newInstance takes a bus directly.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackCampaignUseCase_Factory implements Factory<TrackCampaignUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackCampaignUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackCampaignUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static TrackCampaignUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new TrackCampaignUseCase_Factory(eventBusProvider);
  }

  public static TrackCampaignUseCase newInstance(EventBus eventBus) {
    return new TrackCampaignUseCase(eventBus);
  }
}
