/*
 * Supplies StartRefreshLiveMetadataUseCase for Dagger from a single EventBus provider. The
 * constructor or create() stores the provider, and get() resolves it and hands the bus to
 * newInstance, which calls the use case constructor.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StartRefreshLiveMetadataUseCase_Factory implements Factory<StartRefreshLiveMetadataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public StartRefreshLiveMetadataUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StartRefreshLiveMetadataUseCase get() {
    // The EventBus provider is read on every call, and each call returns a new use case object.
    return newInstance(eventBusProvider.get());
  }

  public static StartRefreshLiveMetadataUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new StartRefreshLiveMetadataUseCase_Factory(eventBusProvider);
  }

  public static StartRefreshLiveMetadataUseCase newInstance(EventBus eventBus) {
    return new StartRefreshLiveMetadataUseCase(eventBus);
  }
}
