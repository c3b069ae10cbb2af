/*
 * Injects diffusionDomain into a GetOtherDiffusionsForDiffusionUseCase that already exists.
 * injectMembers fetches a value from the stored provider on each call and delegates to the static
 * injectDiffusionDomain. GetOtherDiffusionsForDiffusionUseCase_Factory calls that method directly
 * during get, so both paths share a single assignment.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetOtherDiffusionsForDiffusionUseCase_MembersInjector implements MembersInjector<GetOtherDiffusionsForDiffusionUseCase> {
  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetOtherDiffusionsForDiffusionUseCase_MembersInjector(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  public static MembersInjector<GetOtherDiffusionsForDiffusionUseCase> create(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetOtherDiffusionsForDiffusionUseCase_MembersInjector(diffusionDomainProvider);
  }

  @Override
  public void injectMembers(GetOtherDiffusionsForDiffusionUseCase instance) {
    injectDiffusionDomain(instance, diffusionDomainProvider.get());
  }

  /**
   * Direct assignment to the public field: an earlier value is replaced, and null is stored
   * unchanged.
   */
  public static void injectDiffusionDomain(GetOtherDiffusionsForDiffusionUseCase instance,
      DiffusionDomain diffusionDomain) {
    instance.diffusionDomain = diffusionDomain;
  }
}
