/*
 * Fills playerDomain on a PlayerLaunchLiveUseCase that already exists. injectMembers takes a
 * PlayerDomain from the stored provider and delegates to the static injectPlayerDomain, which
 * PlayerLaunchLiveUseCase_Factory also calls directly with its own provider's value.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLaunchLiveUseCase_MembersInjector implements MembersInjector<PlayerLaunchLiveUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerLaunchLiveUseCase_MembersInjector(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<PlayerLaunchLiveUseCase> create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerLaunchLiveUseCase_MembersInjector(playerDomainProvider);
  }

  @Override
  public void injectMembers(PlayerLaunchLiveUseCase instance) {
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  public static void injectPlayerDomain(PlayerLaunchLiveUseCase instance,
      PlayerDomain playerDomain) {
    // Writes the field directly, so it must not be private, and a second call replaces the earlier
    // value.
    instance.playerDomain = playerDomain;
  }
}
