/*
 * Supplies GetEmbedBlacklistUseCase instances to Dagger in two steps. The EventBus goes through
 * the constructor, and the members injector then writes the EmbedDomain into a field.
 */
package com.talviren.radio.franceinter.android.domain.embedblacklist.usecase;

import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetEmbedBlacklistUseCase_Factory implements Factory<GetEmbedBlacklistUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EmbedDomain> embedDomainProvider;

  public GetEmbedBlacklistUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<EmbedDomain> embedDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.embedDomainProvider = embedDomainProvider;
  }

  public static GetEmbedBlacklistUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<EmbedDomain> embedDomainProvider) {
    return new GetEmbedBlacklistUseCase_Factory(eventBusProvider, embedDomainProvider);
  }

  /**
   * Only the constructor step runs here; nothing in this method sets embedDomain, which still
   * needs injectEmbedDomain.
   */
  public static GetEmbedBlacklistUseCase newInstance(EventBus eventBus) {
    return new GetEmbedBlacklistUseCase(eventBus);
  }

  @Override
  public GetEmbedBlacklistUseCase get() {
    GetEmbedBlacklistUseCase instance = newInstance(eventBusProvider.get());
    // Field injection has to follow construction, since the field belongs to the instance
    // newInstance just made.
    GetEmbedBlacklistUseCase_MembersInjector.injectEmbedDomain(instance, embedDomainProvider.get());
    return instance;
  }
}
