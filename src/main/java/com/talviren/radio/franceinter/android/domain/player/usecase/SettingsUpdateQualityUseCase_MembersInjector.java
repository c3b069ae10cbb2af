/*
 * Sets the playerDomain field of a SettingsUpdateQualityUseCase after it has been built, drawing
 * the value from the provider passed at creation.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsUpdateQualityUseCase_MembersInjector implements MembersInjector<SettingsUpdateQualityUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public SettingsUpdateQualityUseCase_MembersInjector(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<SettingsUpdateQualityUseCase> create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new SettingsUpdateQualityUseCase_MembersInjector(playerDomainProvider);
  }

  @Override
  public void injectMembers(SettingsUpdateQualityUseCase instance) {
    // Delegates to the static helper so this path and the factory's path write the field in one
    // place. Each call fetches a new value from the provider.
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  public static void injectPlayerDomain(SettingsUpdateQualityUseCase instance,
      PlayerDomain playerDomain) {
    instance.playerDomain = playerDomain;
  }
}
