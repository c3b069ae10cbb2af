/*
 * Fills the diffusionDomain field of a GetDiffusionUseCase that already exists. injectMembers
 * reads one value from the stored provider per call and hands it to the static
 * injectDiffusionDomain. That is the same setter GetDiffusionUseCase_Factory uses during get.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDiffusionUseCase_MembersInjector implements MembersInjector<GetDiffusionUseCase> {
  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetDiffusionUseCase_MembersInjector(Provider<DiffusionDomain> diffusionDomainProvider) {
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  public static MembersInjector<GetDiffusionUseCase> create(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetDiffusionUseCase_MembersInjector(diffusionDomainProvider);
  }

  @Override
  public void injectMembers(GetDiffusionUseCase instance) {
    injectDiffusionDomain(instance, diffusionDomainProvider.get());
  }

  /**
   * Plain field assignment: any previous value is replaced, and null is accepted.
   */
  public static void injectDiffusionDomain(GetDiffusionUseCase instance,
      DiffusionDomain diffusionDomain) {
    instance.diffusionDomain = diffusionDomain;
  }
}
