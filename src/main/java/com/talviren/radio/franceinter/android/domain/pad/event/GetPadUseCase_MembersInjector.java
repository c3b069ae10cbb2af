/*
 * Writes a PadDomain from a provider into the padDomain field of an already built GetPadUseCase.
 */
package com.talviren.radio.franceinter.android.domain.pad.event;

import com.talviren.radio.franceinter.android.domain.pad.PadDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPadUseCase_MembersInjector implements MembersInjector<GetPadUseCase> {
  private final Provider<PadDomain> padDomainProvider;

  public GetPadUseCase_MembersInjector(Provider<PadDomain> padDomainProvider) {
    this.padDomainProvider = padDomainProvider;
  }

  public static MembersInjector<GetPadUseCase> create(Provider<PadDomain> padDomainProvider) {
    return new GetPadUseCase_MembersInjector(padDomainProvider);
  }

  @Override
  public void injectMembers(GetPadUseCase instance) {
    injectPadDomain(instance, padDomainProvider.get());
  }

  /**
   * Static so the factory can reuse it with a value it has already fetched, which avoids a second
   * provider lookup for the same object.
   */
  public static void injectPadDomain(GetPadUseCase instance, PadDomain padDomain) {
    instance.padDomain = padDomain;
  }
}
