/*
 * Creates SettingsUpdateQualityUseCase objects for Dagger, passing the event bus to the
 * constructor and then handing the PlayerDomain to
 * SettingsUpdateQualityUseCase_MembersInjector.injectPlayerDomain. Both providers are queried on
 * every get call, and create builds the factory from them.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingsUpdateQualityUseCase_Factory implements Factory<SettingsUpdateQualityUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public SettingsUpdateQualityUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public SettingsUpdateQualityUseCase get() {
    // The instance is built first because field injection needs an existing object. The domain is
    // fetched only after the event bus.
    SettingsUpdateQualityUseCase instance = newInstance(eventBusProvider.get());
    SettingsUpdateQualityUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static SettingsUpdateQualityUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new SettingsUpdateQualityUseCase_Factory(eventBusProvider, playerDomainProvider);
  }

  public static SettingsUpdateQualityUseCase newInstance(EventBus eventBus) {
    return new SettingsUpdateQualityUseCase(eventBus);
  }
}
