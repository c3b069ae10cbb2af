/*
 * Fills the appContextDomain field of a GetHuaweiProtectActivityAvailableUseCase after it has been
 * constructed. The same static setter serves both this injector and the factory.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetHuaweiProtectActivityAvailableUseCase_MembersInjector implements MembersInjector<GetHuaweiProtectActivityAvailableUseCase> {
  private final Provider<AppContextDomain> appContextDomainProvider;

  public GetHuaweiProtectActivityAvailableUseCase_MembersInjector(
      Provider<AppContextDomain> appContextDomainProvider) {
    this.appContextDomainProvider = appContextDomainProvider;
  }

  public static MembersInjector<GetHuaweiProtectActivityAvailableUseCase> create(
      Provider<AppContextDomain> appContextDomainProvider) {
    return new GetHuaweiProtectActivityAvailableUseCase_MembersInjector(appContextDomainProvider);
  }

  @Override
  public void injectMembers(GetHuaweiProtectActivityAvailableUseCase instance) {
    // Calls the provider each time, so every injection may receive a different AppContextDomain
    // unless the provider is scoped.
    injectAppContextDomain(instance, appContextDomainProvider.get());
  }

  public static void injectAppContextDomain(GetHuaweiProtectActivityAvailableUseCase instance,
      AppContextDomain appContextDomain) {
    // A plain field write with no null check, so a null from the provider ends up stored as is.
    instance.appContextDomain = appContextDomain;
  }
}
