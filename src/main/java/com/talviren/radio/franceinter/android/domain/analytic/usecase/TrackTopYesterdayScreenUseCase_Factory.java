/*
 * Dagger factory producing TrackTopYesterdayScreenUseCase: get pulls an EventBus from its provider
 * and passes it to the use case constructor, yielding a separate object per call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackTopYesterdayScreenUseCase_Factory implements Factory<TrackTopYesterdayScreenUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public TrackTopYesterdayScreenUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackTopYesterdayScreenUseCase get() {
    // Whether successive calls share one bus depends on the provider's own scoping, not on this
    // factory.
    return newInstance(eventBusProvider.get());
  }

  public static TrackTopYesterdayScreenUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new TrackTopYesterdayScreenUseCase_Factory(eventBusProvider);
  }

  public static TrackTopYesterdayScreenUseCase newInstance(EventBus eventBus) {
    return new TrackTopYesterdayScreenUseCase(eventBus);
  }
}
