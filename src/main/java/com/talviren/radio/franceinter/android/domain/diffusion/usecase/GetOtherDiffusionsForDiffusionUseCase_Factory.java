/*
 * Builds GetOtherDiffusionsForDiffusionUseCase instances in two stages. An EventBus from the first
 * provider goes to the constructor, then GetOtherDiffusionsForDiffusionUseCase_MembersInjector
 * sets diffusionDomain from the second provider. Each get queries both providers again and returns
 * a new object; create stores the providers, and newInstance bypasses them.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetOtherDiffusionsForDiffusionUseCase_Factory implements Factory<GetOtherDiffusionsForDiffusionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetOtherDiffusionsForDiffusionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  @Override
  public GetOtherDiffusionsForDiffusionUseCase get() {
    // The field setter needs this instance, so construction has to happen first.
    GetOtherDiffusionsForDiffusionUseCase instance = new GetOtherDiffusionsForDiffusionUseCase(eventBusProvider.get());
    GetOtherDiffusionsForDiffusionUseCase_MembersInjector.injectDiffusionDomain(instance, diffusionDomainProvider.get());
    return instance;
  }

  public static GetOtherDiffusionsForDiffusionUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetOtherDiffusionsForDiffusionUseCase_Factory(eventBusProvider, diffusionDomainProvider);
  }

  /**
   * Only the constructor runs here, so diffusionDomain remains null until it is injected
   * separately.
   */
  public static GetOtherDiffusionsForDiffusionUseCase newInstance(EventBus eventBus) {
    return new GetOtherDiffusionsForDiffusionUseCase(eventBus);
  }
}
