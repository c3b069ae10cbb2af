/*
 * Creates OnHuaweiProtectedAppActivationDialogClickedUseCase objects for Dagger. The EventBus is
 * handed to the constructor, then the AppContextDomain is placed into a field through the paired
 * members injector. Since get() reads both providers each time, whether callers share dependencies
 * depends entirely on how those providers are scoped.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory implements Factory<OnHuaweiProtectedAppActivationDialogClickedUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDomain> appContextDomainProvider;

  public OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory(
      Provider<EventBus> eventBusProvider, Provider<AppContextDomain> appContextDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appContextDomainProvider = appContextDomainProvider;
  }

  @Override
  public OnHuaweiProtectedAppActivationDialogClickedUseCase get() {
    // Field injection relies on a finished instance, so the constructor call must stay ahead of
    // the injector call.
    OnHuaweiProtectedAppActivationDialogClickedUseCase instance = newInstance(eventBusProvider.get());
    OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector.injectAppContextDomain(instance, appContextDomainProvider.get());
    return instance;
  }

  public static OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<AppContextDomain> appContextDomainProvider) {
    return new OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory(eventBusProvider, appContextDomainProvider);
  }

  /**
   * Only calls the constructor; anyone using this directly must set appContextDomain themselves,
   * or it stays unassigned.
   */
  public static OnHuaweiProtectedAppActivationDialogClickedUseCase newInstance(EventBus eventBus) {
    return new OnHuaweiProtectedAppActivationDialogClickedUseCase(eventBus);
  }
}
