/*
 * Builds GetActualitiesBySectionUseCase for Dagger in two steps. The use case is first constructed
 * with an EventBus from its provider. Its actualityDomain field is then filled through the members
 * injector. create stores the two providers, and each get call yields a new instance.
 */
package com.talviren.radio.franceinter.android.domain.actuality.usecase;

import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetActualitiesBySectionUseCase_Factory implements Factory<GetActualitiesBySectionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  public GetActualitiesBySectionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<ActualityDomain> actualityDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.actualityDomainProvider = actualityDomainProvider;
  }

  @Override
  public GetActualitiesBySectionUseCase get() {
    // Constructor injection comes first because the EventBus is a constructor argument.
    GetActualitiesBySectionUseCase instance = newInstance(eventBusProvider.get());
    // Field injection runs after construction, so actualityDomain is null inside the constructor
    // and is set only before get returns.
    GetActualitiesBySectionUseCase_MembersInjector.injectActualityDomain(instance, actualityDomainProvider.get());
    return instance;
  }

  public static GetActualitiesBySectionUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<ActualityDomain> actualityDomainProvider) {
    return new GetActualitiesBySectionUseCase_Factory(eventBusProvider, actualityDomainProvider);
  }

  /**
   * Takes only the EventBus; a caller using this directly must set actualityDomain itself.
   */
  public static GetActualitiesBySectionUseCase newInstance(EventBus eventBus) {
    return new GetActualitiesBySectionUseCase(eventBus);
  }
}
