/*
 * Injects a PlayerDomain into the playerDomain field of a GetTimeshiftLiveStepUseCase that was
 * constructed elsewhere. The value comes from a provider held since this injector was created.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTimeshiftLiveStepUseCase_MembersInjector implements MembersInjector<GetTimeshiftLiveStepUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public GetTimeshiftLiveStepUseCase_MembersInjector(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<GetTimeshiftLiveStepUseCase> create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new GetTimeshiftLiveStepUseCase_MembersInjector(playerDomainProvider);
  }

  @Override
  public void injectMembers(GetTimeshiftLiveStepUseCase instance) {
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  public static void injectPlayerDomain(GetTimeshiftLiveStepUseCase instance,
      PlayerDomain playerDomain) {
    // Direct field assignment, so the field must be visible within this package. A null domain is
    // stored without complaint.
    instance.playerDomain = playerDomain;
  }
}
