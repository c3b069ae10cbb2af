/*
 * Writes an AppContextDomain into the appContextDomain field of an existing
 * GetAppStartContextUseCase. The value comes either from the stored provider or is passed in
 * directly.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAppStartContextUseCase_MembersInjector implements MembersInjector<GetAppStartContextUseCase> {
  private final Provider<AppContextDomain> appContextDomainProvider;

  public GetAppStartContextUseCase_MembersInjector(Provider<AppContextDomain> appContextDomainProvider) {
    this.appContextDomainProvider = appContextDomainProvider;
  }

  public static MembersInjector<GetAppStartContextUseCase> create(
      Provider<AppContextDomain> appContextDomainProvider) {
    return new GetAppStartContextUseCase_MembersInjector(appContextDomainProvider);
  }

  @Override
  public void injectMembers(GetAppStartContextUseCase instance) {
    // Asks the provider on every call, so injecting twice may assign different objects if the
    // provider is unscoped.
    injectAppContextDomain(instance, appContextDomainProvider.get());
  }

  public static void injectAppContextDomain(GetAppStartContextUseCase instance,
      AppContextDomain appContextDomain) {
    // Assigns the field directly, so the field needs at least package access; the factory reuses
    // this same method.
    instance.appContextDomain = appContextDomain;
  }
}
