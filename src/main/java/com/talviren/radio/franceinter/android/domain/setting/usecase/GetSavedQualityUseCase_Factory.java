/*
 * Creates GetSavedQualityUseCase objects from an EventBus provider. get() reads the provider on
 * each call and builds through newInstance, so it returns a new use case every time. create wraps
 * a provider in a factory.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetSavedQualityUseCase_Factory implements Factory<GetSavedQualityUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public GetSavedQualityUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GetSavedQualityUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static GetSavedQualityUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new GetSavedQualityUseCase_Factory(eventBusProvider);
  }

  public static GetSavedQualityUseCase newInstance(EventBus eventBus) {
    return new GetSavedQualityUseCase(eventBus);
  }
}
