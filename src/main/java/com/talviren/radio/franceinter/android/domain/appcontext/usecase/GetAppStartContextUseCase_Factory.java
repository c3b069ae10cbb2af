/*
 * Builds GetAppStartContextUseCase objects for Dagger in two steps. First the constructor receives
 * the EventBus, then the appContextDomain field is filled through the matching members injector.
 * Each get() pulls fresh values from both providers, so whether instances are shared depends on
 * how those providers are scoped.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetAppStartContextUseCase_Factory implements Factory<GetAppStartContextUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDomain> appContextDomainProvider;

  public GetAppStartContextUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appContextDomainProvider = appContextDomainProvider;
  }

  @Override
  public GetAppStartContextUseCase get() {
    // Construction has to come first, because the field can only be written once an instance
    // exists.
    GetAppStartContextUseCase instance = newInstance(eventBusProvider.get());
    GetAppStartContextUseCase_MembersInjector.injectAppContextDomain(instance, appContextDomainProvider.get());
    return instance;
  }

  public static GetAppStartContextUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider) {
    return new GetAppStartContextUseCase_Factory(eventBusProvider, appContextDomainProvider);
  }

  /**
   * Runs only the constructor step, so the appContextDomain field of the returned object is still
   * unassigned.
   */
  public static GetAppStartContextUseCase newInstance(EventBus eventBus) {
    return new GetAppStartContextUseCase(eventBus);
  }
}
