/*
 * Produces PlayerLaunchAodUseCase objects in two steps. newInstance calls the constructor with an
 * EventBus, and get() then sets playerDomain through PlayerLaunchAodUseCase_MembersInjector.
 * create just keeps both providers, and each get() asks each provider once.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayerLaunchAodUseCase_Factory implements Factory<PlayerLaunchAodUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerLaunchAodUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerLaunchAodUseCase get() {
    PlayerLaunchAodUseCase instance = newInstance(eventBusProvider.get());
    // This runs after the constructor returns, so the PlayerLaunchAodUseCase constructor cannot
    // rely on playerDomain. newInstance by itself leaves that field for the caller to set.
    PlayerLaunchAodUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static PlayerLaunchAodUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerLaunchAodUseCase_Factory(eventBusProvider, playerDomainProvider);
  }

  public static PlayerLaunchAodUseCase newInstance(EventBus eventBus) {
    return new PlayerLaunchAodUseCase(eventBus);
  }
}
