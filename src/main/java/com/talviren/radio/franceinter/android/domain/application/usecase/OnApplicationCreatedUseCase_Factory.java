/*
 * Dagger factory for OnApplicationCreatedUseCase. get builds the instance in two ordered steps:
 * constructor injection with an EventBus from its provider, then field injection of
 * ApplicationDomain through the members injector's static method. Each get call asks both
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package com.talviren.radio.franceinter.android.domain.application.usecase;

import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnApplicationCreatedUseCase_Factory implements Factory<OnApplicationCreatedUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ApplicationDomain> applicationDomainProvider;

  public OnApplicationCreatedUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<ApplicationDomain> applicationDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationDomainProvider = applicationDomainProvider;
  }

  @Override
  public OnApplicationCreatedUseCase get() {
    OnApplicationCreatedUseCase instance = newInstance(eventBusProvider.get());
    OnApplicationCreatedUseCase_MembersInjector.injectApplicationDomain(instance, applicationDomainProvider.get());
    return instance;
  }

  public static OnApplicationCreatedUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<ApplicationDomain> applicationDomainProvider) {
    return new OnApplicationCreatedUseCase_Factory(eventBusProvider, applicationDomainProvider);
  }

  /**
   * Constructor-only creation; the returned object keeps a null applicationDomain until it is
   * injected.
   */
  public static OnApplicationCreatedUseCase newInstance(EventBus eventBus) {
    return new OnApplicationCreatedUseCase(eventBus);
  }
}
