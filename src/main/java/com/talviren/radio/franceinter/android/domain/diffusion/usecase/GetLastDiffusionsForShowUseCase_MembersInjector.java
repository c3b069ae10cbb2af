/*
 * Sets diffusionDomain on a GetLastDiffusionsForShowUseCase built elsewhere. injectMembers obtains
 * a value from the provider on each call and passes it to the static injectDiffusionDomain.
 * GetLastDiffusionsForShowUseCase_Factory also calls that setter straight after construction, so
 * both routes end in the same assignment.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLastDiffusionsForShowUseCase_MembersInjector implements MembersInjector<GetLastDiffusionsForShowUseCase> {
  private final Provider<DiffusionDomain> diffusionDomainProvider;

  public GetLastDiffusionsForShowUseCase_MembersInjector(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    this.diffusionDomainProvider = diffusionDomainProvider;
  }

  public static MembersInjector<GetLastDiffusionsForShowUseCase> create(
      Provider<DiffusionDomain> diffusionDomainProvider) {
    return new GetLastDiffusionsForShowUseCase_MembersInjector(diffusionDomainProvider);
  }

  @Override
  public void injectMembers(GetLastDiffusionsForShowUseCase instance) {
    injectDiffusionDomain(instance, diffusionDomainProvider.get());
  }

  /**
   * Overwrites the public field with whatever is passed, null included, replacing any earlier
   * value.
   */
  public static void injectDiffusionDomain(GetLastDiffusionsForShowUseCase instance,
      DiffusionDomain diffusionDomain) {
    instance.diffusionDomain = diffusionDomain;
  }
}
