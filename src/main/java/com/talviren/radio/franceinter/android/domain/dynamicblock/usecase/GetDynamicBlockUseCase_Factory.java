/*
 * Dagger Factory that builds a GetDynamicBlockUseCase in two steps: the constructor receives the
 * EventBus, then the DynamicBlockDomain field is set through the members injector.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock.usecase;

import com.talviren.radio.franceinter.android.domain.dynamicblock.DynamicBlockDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetDynamicBlockUseCase_Factory implements Factory<GetDynamicBlockUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DynamicBlockDomain> dynamicBlockDomainProvider;

  public GetDynamicBlockUseCase_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<DynamicBlockDomain> dynamicBlockDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.dynamicBlockDomainProvider = dynamicBlockDomainProvider;
  }

  @Override
  public GetDynamicBlockUseCase get() {
    GetDynamicBlockUseCase instance = newInstance(eventBusProvider.get());
    // Field injection must follow construction because the domain is not a constructor parameter.
    GetDynamicBlockUseCase_MembersInjector.injectDynamicBlockDomain(instance, dynamicBlockDomainProvider.get());
    return instance;
  }

  public static GetDynamicBlockUseCase_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<DynamicBlockDomain> dynamicBlockDomainProvider) {
    return new GetDynamicBlockUseCase_Factory(eventBusProvider, dynamicBlockDomainProvider);
  }

  /**
   * Builds without field injection, so a use case obtained only from this has a null
   * dynamicBlockDomain.
   */
  public static GetDynamicBlockUseCase newInstance(EventBus eventBus) {
    return new GetDynamicBlockUseCase(eventBus);
  }
}
