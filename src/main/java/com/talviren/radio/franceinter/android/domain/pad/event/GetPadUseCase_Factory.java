/*
 * Creates GetPadUseCase objects for Dagger. The event bus is passed to the constructor, and the
 * PadDomain is then written into a field by GetPadUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.pad.event;

import com.talviren.radio.franceinter.android.domain.pad.PadDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetPadUseCase_Factory implements Factory<GetPadUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PadDomain> padDomainProvider;

  public GetPadUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PadDomain> padDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.padDomainProvider = padDomainProvider;
  }

  @Override
  public GetPadUseCase get() {
    // The object must exist before its padDomain field can be set. During construction, that field
    // has not yet received the provider's value.
    GetPadUseCase instance = newInstance(eventBusProvider.get());
    GetPadUseCase_MembersInjector.injectPadDomain(instance, padDomainProvider.get());
    return instance;
  }

  public static GetPadUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PadDomain> padDomainProvider) {
    return new GetPadUseCase_Factory(eventBusProvider, padDomainProvider);
  }

  public static GetPadUseCase newInstance(EventBus eventBus) {
    return new GetPadUseCase(eventBus);
  }
}
