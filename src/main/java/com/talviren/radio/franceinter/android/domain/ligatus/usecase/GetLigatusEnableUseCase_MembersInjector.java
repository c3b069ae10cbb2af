/*
 * Fills the ligatusDomain field of an existing GetLigatusEnableUseCase. injectMembers pulls a
 * value from the provider and delegates to the static injectLigatusDomain, which the factory also
 * calls right after construction.
 */
package com.talviren.radio.franceinter.android.domain.ligatus.usecase;

import com.talviren.radio.franceinter.android.domain.ligatus.LigatusDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLigatusEnableUseCase_MembersInjector implements MembersInjector<GetLigatusEnableUseCase> {
  private final Provider<LigatusDomain> ligatusDomainProvider;

  public GetLigatusEnableUseCase_MembersInjector(
      Provider<LigatusDomain> ligatusDomainProvider) {
    this.ligatusDomainProvider = ligatusDomainProvider;
  }

  public static MembersInjector<GetLigatusEnableUseCase> create(
      Provider<LigatusDomain> ligatusDomainProvider) {
    return new GetLigatusEnableUseCase_MembersInjector(ligatusDomainProvider);
  }

  @Override
  public void injectMembers(GetLigatusEnableUseCase instance) {
    // Each call asks the provider again, so the domain's construction, and its bus registration,
    // can happen here.
    injectLigatusDomain(instance, ligatusDomainProvider.get());
  }

  public static void injectLigatusDomain(GetLigatusEnableUseCase instance,
      LigatusDomain ligatusDomain) {
    instance.ligatusDomain = ligatusDomain;
  }
}
