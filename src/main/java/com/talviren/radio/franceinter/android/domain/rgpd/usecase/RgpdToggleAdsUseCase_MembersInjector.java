/*
 * Places an RgpdDomain into the field of an existing RgpdToggleAdsUseCase. injectMembers takes the
 * value from the provider held by this injector, and injectRgpdDomain takes it as a parameter; the
 * factory uses the latter.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RgpdToggleAdsUseCase_MembersInjector implements MembersInjector<RgpdToggleAdsUseCase> {
  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdToggleAdsUseCase_MembersInjector(Provider<RgpdDomain> rgpdDomainProvider) {
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  public static MembersInjector<RgpdToggleAdsUseCase> create(
      Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdToggleAdsUseCase_MembersInjector(rgpdDomainProvider);
  }

  @Override
  public void injectMembers(RgpdToggleAdsUseCase instance) {
    // The provider is consulted on each call, so running this twice on one instance may swap in a
    // different domain object.
    injectRgpdDomain(instance, rgpdDomainProvider.get());
  }

  public static void injectRgpdDomain(RgpdToggleAdsUseCase instance, RgpdDomain rgpdDomain) {
    instance.rgpdDomain = rgpdDomain;
  }
}
