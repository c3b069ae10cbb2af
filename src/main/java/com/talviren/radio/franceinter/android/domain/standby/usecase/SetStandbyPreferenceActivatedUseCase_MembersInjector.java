/*
 * Fills the StandbyDomain field of an existing SetStandbyPreferenceActivatedUseCase. The value
 * comes either from the held provider through injectMembers, or from the caller through the static
 * injectStandbyDomain, which the factory calls right after construction.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetStandbyPreferenceActivatedUseCase_MembersInjector
    implements MembersInjector<SetStandbyPreferenceActivatedUseCase> {
  private final Provider<StandbyDomain> standbyDomainProvider;

  public SetStandbyPreferenceActivatedUseCase_MembersInjector(
      Provider<StandbyDomain> standbyDomainProvider) {
    this.standbyDomainProvider = standbyDomainProvider;
  }

  public static MembersInjector<SetStandbyPreferenceActivatedUseCase> create(
      Provider<StandbyDomain> standbyDomainProvider) {
    return new SetStandbyPreferenceActivatedUseCase_MembersInjector(standbyDomainProvider);
  }

  /**
   * Asks the provider on every call, so injecting the same object twice may assign different
   * StandbyDomain objects, depending on the provider's scope.
   */
  @Override
  public void injectMembers(SetStandbyPreferenceActivatedUseCase instance) {
    injectStandbyDomain(instance, standbyDomainProvider.get());
  }

  public static void injectStandbyDomain(
      SetStandbyPreferenceActivatedUseCase instance, StandbyDomain standbyDomain) {
    instance.standbyDomain = standbyDomain;
  }
}
