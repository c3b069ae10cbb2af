/*
 * Fills the StandbyDomain field of an existing SetStandbyPreferenceTimeMillisUseCase. The value
 * comes either from the held provider through injectMembers, or from the caller through the static
 * injectStandbyDomain, which the factory calls right after constructing the object.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetStandbyPreferenceTimeMillisUseCase_MembersInjector
    implements MembersInjector<SetStandbyPreferenceTimeMillisUseCase> {
  private final Provider<StandbyDomain> standbyDomainProvider;

  public SetStandbyPreferenceTimeMillisUseCase_MembersInjector(
      Provider<StandbyDomain> standbyDomainProvider) {
    this.standbyDomainProvider = standbyDomainProvider;
  }

  public static MembersInjector<SetStandbyPreferenceTimeMillisUseCase> create(
      Provider<StandbyDomain> standbyDomainProvider) {
    return new SetStandbyPreferenceTimeMillisUseCase_MembersInjector(standbyDomainProvider);
  }

  /**
   * Asks the provider on every call, so injecting the same object twice may assign different
   * StandbyDomain objects, depending on the provider's scope.
   */
  @Override
  public void injectMembers(SetStandbyPreferenceTimeMillisUseCase instance) {
    injectStandbyDomain(instance, standbyDomainProvider.get());
  }

  public static void injectStandbyDomain(
      SetStandbyPreferenceTimeMillisUseCase instance, StandbyDomain standbyDomain) {
    instance.standbyDomain = standbyDomain;
  }
}
