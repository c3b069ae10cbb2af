/*
 * Sets playerDomain on a PlayerLaunchAodUseCase that is already constructed. injectMembers draws a
 * PlayerDomain from the stored provider and passes it to the static injectPlayerDomain, the same
 * method PlayerLaunchAodUseCase_Factory calls with its own provider's value.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLaunchAodUseCase_MembersInjector implements MembersInjector<PlayerLaunchAodUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerLaunchAodUseCase_MembersInjector(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<PlayerLaunchAodUseCase> create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerLaunchAodUseCase_MembersInjector(playerDomainProvider);
  }

  @Override
  public void injectMembers(PlayerLaunchAodUseCase instance) {
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  public static void injectPlayerDomain(PlayerLaunchAodUseCase instance, PlayerDomain playerDomain) {
    // A direct field assignment, so the field cannot be private, and a repeated call overwrites
    // the previous PlayerDomain.
    instance.playerDomain = playerDomain;
  }
}
