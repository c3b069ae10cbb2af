/*
 * Creates SyncAccengageUseCase objects from an EventBus provider. Every get() reads the provider
 * again and calls the constructor through newInstance, so no instance is reused. create builds the
 * factory itself from the provider.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncAccengageUseCase_Factory implements Factory<SyncAccengageUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public SyncAccengageUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SyncAccengageUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static SyncAccengageUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new SyncAccengageUseCase_Factory(eventBusProvider);
  }

  public static SyncAccengageUseCase newInstance(EventBus eventBus) {
    return new SyncAccengageUseCase(eventBus);
  }
}
