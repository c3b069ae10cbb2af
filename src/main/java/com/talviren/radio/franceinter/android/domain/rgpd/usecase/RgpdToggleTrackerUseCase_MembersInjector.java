/*
 * Supplies the RgpdDomain for an RgpdToggleTrackerUseCase that already exists. The value comes
 * from the held provider via injectMembers, or is passed straight in through the static
 * injectRgpdDomain, which is the path RgpdToggleTrackerUseCase_Factory takes.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RgpdToggleTrackerUseCase_MembersInjector implements MembersInjector<RgpdToggleTrackerUseCase> {
  private final Provider<RgpdDomain> rgpdDomainProvider;

  public RgpdToggleTrackerUseCase_MembersInjector(Provider<RgpdDomain> rgpdDomainProvider) {
    this.rgpdDomainProvider = rgpdDomainProvider;
  }

  public static MembersInjector<RgpdToggleTrackerUseCase> create(
      Provider<RgpdDomain> rgpdDomainProvider) {
    return new RgpdToggleTrackerUseCase_MembersInjector(rgpdDomainProvider);
  }

  @Override
  public void injectMembers(RgpdToggleTrackerUseCase instance) {
    injectRgpdDomain(instance, rgpdDomainProvider.get());
  }

  /**
   * Assigns the field without checks, so a null argument is stored as is and a second call
   * overwrites the first; the field must remain non-private.
   */
  public static void injectRgpdDomain(RgpdToggleTrackerUseCase instance, RgpdDomain rgpdDomain) {
    instance.rgpdDomain = rgpdDomain;
  }
}
