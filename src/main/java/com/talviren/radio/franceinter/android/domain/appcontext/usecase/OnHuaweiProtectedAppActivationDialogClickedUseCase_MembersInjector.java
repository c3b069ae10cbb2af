/*
 * Injects AppContextDomain into an already built
 * OnHuaweiProtectedAppActivationDialogClickedUseCase. It offers both a provider-backed instance
 * method and a static setter that the factory calls.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector implements MembersInjector<OnHuaweiProtectedAppActivationDialogClickedUseCase> {
  private final Provider<AppContextDomain> appContextDomainProvider;

  public OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector(
      Provider<AppContextDomain> appContextDomainProvider) {
    this.appContextDomainProvider = appContextDomainProvider;
  }

  public static MembersInjector<OnHuaweiProtectedAppActivationDialogClickedUseCase> create(
      Provider<AppContextDomain> appContextDomainProvider) {
    return new OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector(appContextDomainProvider);
  }

  @Override
  public void injectMembers(OnHuaweiProtectedAppActivationDialogClickedUseCase instance) {
    // Fetches a fresh value from the provider on each call, so repeated injection can swap the
    // domain object when the provider is unscoped.
    injectAppContextDomain(instance, appContextDomainProvider.get());
  }

  public static void injectAppContextDomain(
      OnHuaweiProtectedAppActivationDialogClickedUseCase instance,
      AppContextDomain appContextDomain) {
    // Writes the field directly and performs no null check, so it needs at least package
    // visibility on the target field.
    instance.appContextDomain = appContextDomain;
  }
}
