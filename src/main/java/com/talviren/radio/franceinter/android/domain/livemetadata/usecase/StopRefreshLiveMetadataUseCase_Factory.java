/*
 * Supplies StopRefreshLiveMetadataUseCase for Dagger from a single EventBus provider. get()
 * resolves the stored provider and passes the bus to newInstance, which calls the use case
 * constructor and can also be used directly.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StopRefreshLiveMetadataUseCase_Factory implements Factory<StopRefreshLiveMetadataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public StopRefreshLiveMetadataUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StopRefreshLiveMetadataUseCase get() {
    // The provider is resolved on each call, so every get() yields a separate
    // StopRefreshLiveMetadataUseCase.
    return newInstance(eventBusProvider.get());
  }

  public static StopRefreshLiveMetadataUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new StopRefreshLiveMetadataUseCase_Factory(eventBusProvider);
  }

  public static StopRefreshLiveMetadataUseCase newInstance(EventBus eventBus) {
    return new StopRefreshLiveMetadataUseCase(eventBus);
  }
}
