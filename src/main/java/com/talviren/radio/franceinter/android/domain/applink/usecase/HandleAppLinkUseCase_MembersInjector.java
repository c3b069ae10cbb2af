/*
 * Sets the appLinkDomain field on an existing HandleAppLinkUseCase, either from a stored provider
 * through injectMembers or directly through the static injectAppLinkDomain, which the factory also
 * calls after construction.
 */
package com.talviren.radio.franceinter.android.domain.applink.usecase;

import com.talviren.radio.franceinter.android.domain.applink.AppLinkDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandleAppLinkUseCase_MembersInjector implements MembersInjector<HandleAppLinkUseCase> {
  private final Provider<AppLinkDomain> appLinkDomainProvider;

  public HandleAppLinkUseCase_MembersInjector(Provider<AppLinkDomain> appLinkDomainProvider) {
    this.appLinkDomainProvider = appLinkDomainProvider;
  }

  public static MembersInjector<HandleAppLinkUseCase> create(Provider<AppLinkDomain> appLinkDomainProvider) {  
    return new HandleAppLinkUseCase_MembersInjector(appLinkDomainProvider);
  }

  @Override
  public void injectMembers(HandleAppLinkUseCase instance) {  
    // Fetches a value from the provider on every call, then uses the static setter, so both paths
    // share one assignment.
    injectAppLinkDomain(instance, appLinkDomainProvider.get());
  }

  public static void injectAppLinkDomain(HandleAppLinkUseCase instance, AppLinkDomain appLinkDomain) {  
    instance.appLinkDomain = appLinkDomain;
  }
}
