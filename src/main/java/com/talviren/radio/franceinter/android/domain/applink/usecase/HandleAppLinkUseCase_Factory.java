/*
 * Builds HandleAppLinkUseCase instances for the dependency graph: get delegates to
 * provideInstance, which first constructs the use case with an EventBus and then sets its
 * appLinkDomain field. That order is required because the field can only be assigned on an
 * instance that already exists.
 */
package com.talviren.radio.franceinter.android.domain.applink.usecase;

import com.talviren.radio.franceinter.android.domain.applink.AppLinkDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HandleAppLinkUseCase_Factory implements Factory<HandleAppLinkUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppLinkDomain> appLinkDomainProvider;

  public HandleAppLinkUseCase_Factory(Provider<EventBus> eventBusProvider, Provider<AppLinkDomain> appLinkDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appLinkDomainProvider = appLinkDomainProvider;
  }

  @Override
  public HandleAppLinkUseCase get() {  
    // Each call asks both providers again, so whether use case instances share their EventBus and
    // AppLinkDomain depends on how those providers are scoped.
    return provideInstance(eventBusProvider, appLinkDomainProvider);
  }

  public static HandleAppLinkUseCase provideInstance(Provider<EventBus> eventBusProvider, Provider<AppLinkDomain> appLinkDomainProvider) {  
    HandleAppLinkUseCase instance = new HandleAppLinkUseCase(eventBusProvider.get());
    HandleAppLinkUseCase_MembersInjector.injectAppLinkDomain(instance, appLinkDomainProvider.get());
    return instance;
  }

  public static HandleAppLinkUseCase_Factory create(Provider<EventBus> eventBusProvider, Provider<AppLinkDomain> appLinkDomainProvider) {  
    return new HandleAppLinkUseCase_Factory(eventBusProvider, appLinkDomainProvider);
  }

  /**
   * Builds with the constructor only, so appLinkDomain keeps its default null until a members
   * injector runs on the result.
   */
  public static HandleAppLinkUseCase newHandleAppLinkUseCase(EventBus eventBus) {  
    return new HandleAppLinkUseCase(eventBus);
  }
}
