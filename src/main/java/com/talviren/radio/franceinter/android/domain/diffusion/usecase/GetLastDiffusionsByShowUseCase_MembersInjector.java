/*
 * Dagger members injector that sets the public diffusionDomain field on an existing
 * GetLastDiffusionsByShowUseCase. injectMembers asks the held provider for a value on each call
 * and passes it to the static setter, which the factory also calls right after construction.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLastDiffusionsByShowUseCase_MembersInjector implements MembersInjector<GetLastDiffusionsByShowUseCase> {
  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetLastDiffusionsByShowUseCase_MembersInjector(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  public static MembersInjector<GetLastDiffusionsByShowUseCase> create(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetLastDiffusionsByShowUseCase_MembersInjector(diffusionDomainProvider);
  }

  @Override
  public void injectMembers(GetLastDiffusionsByShowUseCase instance) {
    injectDiffusionDomain(instance, diffusionDomainProvider.get());
  }

  public static void injectDiffusionDomain(GetLastDiffusionsByShowUseCase instance,
      DiffusionDomain diffusionDomain) {
    // Overwrites any earlier value with no null check, so a null provider result is stored as is.
    instance.diffusionDomain = diffusionDomain;
  }
}
