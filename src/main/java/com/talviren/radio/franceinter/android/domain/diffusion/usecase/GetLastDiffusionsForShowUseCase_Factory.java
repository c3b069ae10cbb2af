/*
 * Builds GetLastDiffusionsForShowUseCase instances. get constructs one with an EventBus from its
 * provider, then sets diffusionDomain through GetLastDiffusionsForShowUseCase_MembersInjector
 * using a second provider. Each call makes a new instance and queries both providers again; create
 * just wraps the two providers.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetLastDiffusionsForShowUseCase_Factory implements Factory<GetLastDiffusionsForShowUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetLastDiffusionsForShowUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  @Override
  public GetLastDiffusionsForShowUseCase get() {
    // Construction must come before injection, because the setter writes into this instance.
    GetLastDiffusionsForShowUseCase instance = new GetLastDiffusionsForShowUseCase(eventBusProvider.get());
    GetLastDiffusionsForShowUseCase_MembersInjector.injectDiffusionDomain(instance, diffusionDomainProvider.get());
    return instance;
  }

  public static GetLastDiffusionsForShowUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetLastDiffusionsForShowUseCase_Factory(eventBusProvider, diffusionDomainProvider);
  }

  /**
   * Skips field injection, so diffusionDomain stays null unless it is set afterwards.
   */
  public static GetLastDiffusionsForShowUseCase newInstance(EventBus eventBus) {
    return new GetLastDiffusionsForShowUseCase(eventBus);
  }
}
