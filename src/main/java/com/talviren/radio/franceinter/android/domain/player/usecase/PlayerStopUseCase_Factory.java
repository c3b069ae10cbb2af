/*
 * Produces PlayerStopUseCase objects. newInstance calls the constructor with an EventBus, and
 * get() then assigns playerDomain through PlayerStopUseCase_MembersInjector before returning the
 * object. create only holds the two providers, and each get() asks each provider once.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayerStopUseCase_Factory implements Factory<PlayerStopUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerStopUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerStopUseCase get() {
    PlayerStopUseCase instance = newInstance(eventBusProvider.get());
    // This follows construction, so the PlayerStopUseCase constructor cannot use playerDomain. An
    // instance from newInstance alone has not had that field set by this code.
    PlayerStopUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static PlayerStopUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerStopUseCase_Factory(eventBusProvider, playerDomainProvider);
  }

  public static PlayerStopUseCase newInstance(EventBus eventBus) {
    return new PlayerStopUseCase(eventBus);
  }
}
