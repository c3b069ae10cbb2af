/*
 * Fills in the RgpdDomain field of an RgpdConfigUseCase after construction. injectMembers pulls
 * the value from its provider, while the static injectRgpdDomain takes it as an argument and is
 * also what RgpdConfigUseCase_Factory calls.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RgpdConfigUseCase_MembersInjector implements MembersInjector<RgpdConfigUseCase> {
  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdConfigUseCase_MembersInjector(Provider<RgpdDomain> rgpdDomainProvider) {
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  public static MembersInjector<RgpdConfigUseCase> create(Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdConfigUseCase_MembersInjector(rgpdDomainProvider);
  }

  @Override
  public void injectMembers(RgpdConfigUseCase instance) {
    injectRgpdDomain(instance, rgpdDomainProvider.get());
  }

  /**
   * Writes the field directly, which requires it to stay non-private. Repeated calls keep only the
   * last value.
   */
  public static void injectRgpdDomain(RgpdConfigUseCase instance, RgpdDomain rgpdDomain) {
    instance.rgpdDomain = rgpdDomain;
  }
}
