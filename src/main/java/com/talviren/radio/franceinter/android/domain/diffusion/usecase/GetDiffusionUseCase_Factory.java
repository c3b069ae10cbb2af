/*
 * Builds GetDiffusionUseCase instances in two steps. The constructor receives an EventBus from one
 * provider, then GetDiffusionUseCase_MembersInjector writes diffusionDomain from a second
 * provider. Both providers are asked again on every get, and each call returns a new use case.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetDiffusionUseCase_Factory implements Factory<GetDiffusionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetDiffusionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  @Override
  public GetDiffusionUseCase get() {
    // The instance has to exist before the field setter can run.
    GetDiffusionUseCase instance = new GetDiffusionUseCase(eventBusProvider.get());
    GetDiffusionUseCase_MembersInjector.injectDiffusionDomain(instance, diffusionDomainProvider.get());
    return instance;
  }

  public static GetDiffusionUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetDiffusionUseCase_Factory(eventBusProvider, diffusionDomainProvider);
  }

  /**
   * Only the constructor runs here, so diffusionDomain is left null.
   */
  public static GetDiffusionUseCase newInstance(EventBus eventBus) {
    return new GetDiffusionUseCase(eventBus);
  }
}
