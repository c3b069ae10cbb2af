/*
 * Assigns the padDomain field of an UpdatePadEnableUseCase after construction. This happens either
 * through injectMembers with its own provider or through the static helper with a supplied value.
 */
package com.talviren.radio.franceinter.android.domain.pad.usecase;

import com.talviren.radio.franceinter.android.domain.pad.PadDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePadEnableUseCase_MembersInjector implements MembersInjector<UpdatePadEnableUseCase> {
  private final Provider<PadDomain> padDomainProvider;

  public UpdatePadEnableUseCase_MembersInjector(Provider<PadDomain> padDomainProvider) {
    this.padDomainProvider = padDomainProvider;
  }

  public static MembersInjector<UpdatePadEnableUseCase> create(
      Provider<PadDomain> padDomainProvider) {
    return new UpdatePadEnableUseCase_MembersInjector(padDomainProvider);
  }

  @Override
  public void injectMembers(UpdatePadEnableUseCase instance) {
    // There is no guard against repeated calls. Injecting again simply overwrites the field with
    // the provider's current result.
    injectPadDomain(instance, padDomainProvider.get());
  }

  public static void injectPadDomain(UpdatePadEnableUseCase instance, PadDomain padDomain) {
    instance.padDomain = padDomain;
  }
}
