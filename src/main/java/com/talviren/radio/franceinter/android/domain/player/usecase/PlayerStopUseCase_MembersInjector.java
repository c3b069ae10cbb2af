/*
 * Sets playerDomain on a PlayerStopUseCase that is already built. injectMembers reads a
 * PlayerDomain from the stored provider and passes it to the static injectPlayerDomain, which
 * PlayerStopUseCase_Factory also calls with its own provider's value.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerStopUseCase_MembersInjector implements MembersInjector<PlayerStopUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerStopUseCase_MembersInjector(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<PlayerStopUseCase> create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerStopUseCase_MembersInjector(playerDomainProvider);
  }

  @Override
  public void injectMembers(PlayerStopUseCase instance) {
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  public static void injectPlayerDomain(PlayerStopUseCase instance, PlayerDomain playerDomain) {
    // A direct field write, so the field is not private, and a repeated call overwrites the
    // previous value.
    instance.playerDomain = playerDomain;
  }
}
