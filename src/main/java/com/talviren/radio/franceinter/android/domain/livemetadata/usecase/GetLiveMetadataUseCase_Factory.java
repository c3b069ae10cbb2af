/*
 * Builds GetLiveMetadataUseCase objects for Dagger in two steps: the event bus goes through the
 * constructor, then the LiveMetadataDomain is written into a field by the members injector. Each
 * get call asks both providers again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase;

import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetLiveMetadataUseCase_Factory implements Factory<GetLiveMetadataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LiveMetadataDomain> liveMetadataDomainProvider;

  public GetLiveMetadataUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<LiveMetadataDomain> liveMetadataDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.liveMetadataDomainProvider = liveMetadataDomainProvider;
  }

  @Override
  public GetLiveMetadataUseCase get() {
    // Injection happens after the constructor returns, so the constructor runs before this factory
    // sets liveMetadataDomain.
    GetLiveMetadataUseCase instance = newInstance(eventBusProvider.get());
    GetLiveMetadataUseCase_MembersInjector.injectLiveMetadataDomain(instance, liveMetadataDomainProvider.get());
    return instance;
  }

  public static GetLiveMetadataUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<LiveMetadataDomain> liveMetadataDomainProvider) {
    return new GetLiveMetadataUseCase_Factory(eventBusProvider, liveMetadataDomainProvider);
  }

  public static GetLiveMetadataUseCase newInstance(EventBus eventBus) {
    return new GetLiveMetadataUseCase(eventBus);
  }
}
