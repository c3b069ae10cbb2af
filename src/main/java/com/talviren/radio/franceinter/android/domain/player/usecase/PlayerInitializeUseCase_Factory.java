/*
 * Builds PlayerInitializeUseCase objects. newInstance constructs one from an EventBus, then get()
 * sets its playerDomain field through PlayerInitializeUseCase_MembersInjector before returning it.
 * create only keeps the two providers, and every get() call asks each provider once.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayerInitializeUseCase_Factory implements Factory<PlayerInitializeUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerInitializeUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerInitializeUseCase get() {
    PlayerInitializeUseCase instance = newInstance(eventBusProvider.get());
    // This must follow construction because it writes a field of the built object. Callers using
    // newInstance alone get an instance on which this code has set no PlayerDomain.
    PlayerInitializeUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static PlayerInitializeUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerInitializeUseCase_Factory(eventBusProvider, playerDomainProvider);
  }

  public static PlayerInitializeUseCase newInstance(EventBus eventBus) {
    return new PlayerInitializeUseCase(eventBus);
  }
}
