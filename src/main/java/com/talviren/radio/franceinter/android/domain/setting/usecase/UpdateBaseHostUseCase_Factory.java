/*
 * Creates UpdateBaseHostUseCase objects from an EventBus provider. get() asks the provider for a
 * bus on each call and constructs a new use case through newInstance. create turns a provider into
 * a factory.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateBaseHostUseCase_Factory implements Factory<UpdateBaseHostUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public UpdateBaseHostUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UpdateBaseHostUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static UpdateBaseHostUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new UpdateBaseHostUseCase_Factory(eventBusProvider);
  }

  public static UpdateBaseHostUseCase newInstance(EventBus eventBus) {
    return new UpdateBaseHostUseCase(eventBus);
  }
}
