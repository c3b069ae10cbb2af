/*
 * Performs field injection of actualityDomain into a GetActualitiesBySectionUseCase for Dagger.
 * injectMembers draws one ActualityDomain from the provider and passes it to the static
 * injectActualityDomain, which the factory also calls directly.
 */
package com.talviren.radio.franceinter.android.domain.actuality.usecase;

import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetActualitiesBySectionUseCase_MembersInjector implements MembersInjector<GetActualitiesBySectionUseCase> {
  private final Provider<ActualityDomain> actualityDomainProvider;

  public GetActualitiesBySectionUseCase_MembersInjector(
      Provider<ActualityDomain> actualityDomainProvider) {
    this.actualityDomainProvider = actualityDomainProvider;
  }

  public static MembersInjector<GetActualitiesBySectionUseCase> create(
      Provider<ActualityDomain> actualityDomainProvider) {
    return new GetActualitiesBySectionUseCase_MembersInjector(actualityDomainProvider);
  }

  @Override
  public void injectMembers(GetActualitiesBySectionUseCase instance) {
    // The provider is asked on every call, so injecting twice may set a different ActualityDomain.
    injectActualityDomain(instance, actualityDomainProvider.get());
  }

  public static void injectActualityDomain(GetActualitiesBySectionUseCase instance,
      ActualityDomain actualityDomain) {
    // Assigns the public field directly and overwrites any value already there.
    instance.actualityDomain = actualityDomain;
  }
}
