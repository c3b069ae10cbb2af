/*
 * Fills the StandbyDomain field of an existing GetStandbyPreferenceUseCase. The value comes either
 * from the held provider through injectMembers, or from the caller through the static
 * injectStandbyDomain, which the factory calls right after construction.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetStandbyPreferenceUseCase_MembersInjector
    implements MembersInjector<GetStandbyPreferenceUseCase> {
  private final Provider<StandbyDomain> standbyDomainProvider;

  public GetStandbyPreferenceUseCase_MembersInjector(
      Provider<StandbyDomain> standbyDomainProvider) {
    this.standbyDomainProvider = standbyDomainProvider;
  }

  public static MembersInjector<GetStandbyPreferenceUseCase> create(
      Provider<StandbyDomain> standbyDomainProvider) {
    return new GetStandbyPreferenceUseCase_MembersInjector(standbyDomainProvider);
  }

  /**
   * Asks the provider on every call, so injecting twice may assign different objects, depending on
   * how the provider is scoped.
   */
  @Override
  public void injectMembers(GetStandbyPreferenceUseCase instance) {
    injectStandbyDomain(instance, standbyDomainProvider.get());
  }

  public static void injectStandbyDomain(
      GetStandbyPreferenceUseCase instance, StandbyDomain standbyDomain) {
    instance.standbyDomain = standbyDomain;
  }
}
