/*
 * Supplies SavePlayerStateForResumingUseCase objects built from an EventBus alone. get() pulls one
 * EventBus from the stored provider and hands it to newInstance, which calls the constructor.
 * create only wraps a provider, and no field injection follows.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SavePlayerStateForResumingUseCase_Factory implements Factory<SavePlayerStateForResumingUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public SavePlayerStateForResumingUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SavePlayerStateForResumingUseCase get() {
    // Each call builds a new use case, while the EventBus passed in is whatever the provider
    // returns.
    return newInstance(eventBusProvider.get());
  }

  public static SavePlayerStateForResumingUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new SavePlayerStateForResumingUseCase_Factory(eventBusProvider);
  }

  public static SavePlayerStateForResumingUseCase newInstance(EventBus eventBus) {
    return new SavePlayerStateForResumingUseCase(eventBus);
  }
}
