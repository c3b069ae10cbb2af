/*
 * Fills the playerDomain field of a PlayerInitializeUseCase that is already built. injectMembers
 * reads a PlayerDomain from the stored provider and delegates to the static injectPlayerDomain,
 * which PlayerInitializeUseCase_Factory also calls with its own provider's value.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerInitializeUseCase_MembersInjector implements MembersInjector<PlayerInitializeUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerInitializeUseCase_MembersInjector(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<PlayerInitializeUseCase> create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerInitializeUseCase_MembersInjector(playerDomainProvider);
  }

  @Override
  public void injectMembers(PlayerInitializeUseCase instance) {
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  public static void injectPlayerDomain(PlayerInitializeUseCase instance,
      PlayerDomain playerDomain) {
    // Writes the field directly, which compiles only because the field is not private to its
    // class, and replaces any earlier value.
    instance.playerDomain = playerDomain;
  }
}
