/*
 * Sets the DynamicBlockDomain field on an already built GetDynamicBlockUseCase, either from the
 * stored provider or from a value passed to the static helper that the factory calls.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock.usecase;

import com.talviren.radio.franceinter.android.domain.dynamicblock.DynamicBlockDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDynamicBlockUseCase_MembersInjector implements MembersInjector<GetDynamicBlockUseCase> {
  private final Provider<DynamicBlockDomain> dynamicBlockDomainProvider;

  public GetDynamicBlockUseCase_MembersInjector(
      Provider<DynamicBlockDomain> dynamicBlockDomainProvider) {
    this.dynamicBlockDomainProvider = dynamicBlockDomainProvider;
  }

  public static MembersInjector<GetDynamicBlockUseCase> create(
      Provider<DynamicBlockDomain> dynamicBlockDomainProvider) {
    return new GetDynamicBlockUseCase_MembersInjector(dynamicBlockDomainProvider);
  }

  @Override
  public void injectMembers(GetDynamicBlockUseCase instance) {
    injectDynamicBlockDomain(instance, dynamicBlockDomainProvider.get());
  }

  public static void injectDynamicBlockDomain(GetDynamicBlockUseCase instance,
      DynamicBlockDomain dynamicBlockDomain) {
    // Plain assignment; this works only because the use case field is public and not final.
    instance.dynamicBlockDomain = dynamicBlockDomain;
  }
}
