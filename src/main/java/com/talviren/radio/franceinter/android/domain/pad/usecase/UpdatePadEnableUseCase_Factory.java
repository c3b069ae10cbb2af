/*
 * Produces UpdatePadEnableUseCase objects in two steps: the constructor takes the event bus, then
 * PadDomain is injected into a field through the members injector's static helper.
 */
package com.talviren.radio.franceinter.android.domain.pad.usecase;

import com.talviren.radio.franceinter.android.domain.pad.PadDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdatePadEnableUseCase_Factory implements Factory<UpdatePadEnableUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PadDomain> padDomainProvider;

  public UpdatePadEnableUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PadDomain> padDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.padDomainProvider = padDomainProvider;
  }

  @Override
  public UpdatePadEnableUseCase get() {
    // Each get call pulls both providers afresh, so two calls yield two distinct use case objects.
    // Whether they share an event bus or domain depends on provider scoping.
    UpdatePadEnableUseCase instance = newInstance(eventBusProvider.get());
    UpdatePadEnableUseCase_MembersInjector.injectPadDomain(instance, padDomainProvider.get());
    return instance;
  }

  public static UpdatePadEnableUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PadDomain> padDomainProvider) {
    return new UpdatePadEnableUseCase_Factory(eventBusProvider, padDomainProvider);
  }

  public static UpdatePadEnableUseCase newInstance(EventBus eventBus) {
    return new UpdatePadEnableUseCase(eventBus);
  }
}
