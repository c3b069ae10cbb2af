/*
 * Dagger factory that builds GetLastDiffusionsByShowUseCase in two steps: constructor injection
 * with an EventBus, then field injection of DiffusionDomain through the members injector. get
 * delegates to the static provideInstance, which calls new on every invocation, so each get
 * returns a separate instance.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetLastDiffusionsByShowUseCase_Factory implements Factory<GetLastDiffusionsByShowUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetLastDiffusionsByShowUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  @Override
  public GetLastDiffusionsByShowUseCase get() {
    return provideInstance(eventBusProvider, diffusionDomainProvider);
  }

  public static GetLastDiffusionsByShowUseCase provideInstance(
      Provider<EventBus> eventBusProvider, Provider<DiffusionDomain> diffusionDomainProvider) {
    GetLastDiffusionsByShowUseCase instance = new GetLastDiffusionsByShowUseCase(eventBusProvider.get());
    // Must run after construction because diffusionDomain is not a constructor parameter; skipping
    // it leaves the field null.
    GetLastDiffusionsByShowUseCase_MembersInjector.injectDiffusionDomain(instance, diffusionDomainProvider.get());
    return instance;
  }

  public static GetLastDiffusionsByShowUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetLastDiffusionsByShowUseCase_Factory(eventBusProvider, diffusionDomainProvider);
  }

  /**
   * Builds the instance without field injection, so the caller must set diffusionDomain itself.
   */
  public static GetLastDiffusionsByShowUseCase newGetLastDiffusionsByShowUseCase(EventBus eventBus) {
    return new GetLastDiffusionsByShowUseCase(eventBus);
  }
}
