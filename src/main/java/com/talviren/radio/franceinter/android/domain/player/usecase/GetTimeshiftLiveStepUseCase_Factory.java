/*
 * Builds GetTimeshiftLiveStepUseCase objects for Dagger: get constructs one with the event bus,
 * sets its playerDomain field through the members injector, and returns it. create wraps the two
 * providers, while newInstance only runs the constructor. Code that calls newInstance directly
 * gets an object whose playerDomain this factory has not set.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetTimeshiftLiveStepUseCase_Factory implements Factory<GetTimeshiftLiveStepUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public GetTimeshiftLiveStepUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public GetTimeshiftLiveStepUseCase get() {
    GetTimeshiftLiveStepUseCase instance = newInstance(eventBusProvider.get());
    // Skipping this step leaves playerDomain without the provider's value.
    GetTimeshiftLiveStepUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static GetTimeshiftLiveStepUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new GetTimeshiftLiveStepUseCase_Factory(eventBusProvider, playerDomainProvider);
  }

  public static GetTimeshiftLiveStepUseCase newInstance(EventBus eventBus) {
    return new GetTimeshiftLiveStepUseCase(eventBus);
  }
}
