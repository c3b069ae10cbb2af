/*
 * Builds PlayerLaunchLiveUseCase objects. newInstance constructs one from an EventBus, then get()
 * sets its playerDomain field through PlayerLaunchLiveUseCase_MembersInjector before returning it.
 * create only stores the two providers, and each call to get() asks each provider once.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayerLaunchLiveUseCase_Factory implements Factory<PlayerLaunchLiveUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerLaunchLiveUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerLaunchLiveUseCase get() {
    PlayerLaunchLiveUseCase instance = newInstance(eventBusProvider.get());
    // The field is written after construction, so the PlayerLaunchLiveUseCase constructor cannot
    // depend on playerDomain. An object made by newInstance alone has not had that field set by
    // this code.
    PlayerLaunchLiveUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static PlayerLaunchLiveUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerLaunchLiveUseCase_Factory(eventBusProvider, playerDomainProvider);
  }

  public static PlayerLaunchLiveUseCase newInstance(EventBus eventBus) {
    return new PlayerLaunchLiveUseCase(eventBus);
  }
}
