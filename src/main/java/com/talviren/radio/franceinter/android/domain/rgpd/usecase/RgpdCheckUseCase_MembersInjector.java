/*
 * Assigns the RgpdDomain field of an existing RgpdCheckUseCase. The value comes from the stored
 * provider in injectMembers, or from the argument in the static injectRgpdDomain that the factory
 * uses.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RgpdCheckUseCase_MembersInjector implements MembersInjector<RgpdCheckUseCase> {
  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdCheckUseCase_MembersInjector(Provider<RgpdDomain> rgpdDomainProvider) {
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  public static MembersInjector<RgpdCheckUseCase> create(Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdCheckUseCase_MembersInjector(rgpdDomainProvider);
  }

  @Override
  public void injectMembers(RgpdCheckUseCase instance) {
    // Fetches a value from the provider on each call, so injecting the same instance twice can
    // replace its domain.
    injectRgpdDomain(instance, rgpdDomainProvider.get());
  }

  public static void injectRgpdDomain(RgpdCheckUseCase instance, RgpdDomain rgpdDomain) {
    instance.rgpdDomain = rgpdDomain;
  }
}
