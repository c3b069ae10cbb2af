/*
 * Sets the appContextDomain field on an existing OnMainActivityDestroyedUseCase. The value comes
 * from the stored provider or from the caller, and the factory uses the static form.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnMainActivityDestroyedUseCase_MembersInjector implements MembersInjector<OnMainActivityDestroyedUseCase> {
  private final Provider<AppContextDomain> appContextDomainProvider;

  public OnMainActivityDestroyedUseCase_MembersInjector(
      Provider<AppContextDomain> appContextDomainProvider) {
    this.appContextDomainProvider = appContextDomainProvider;
  }

  public static MembersInjector<OnMainActivityDestroyedUseCase> create(
      Provider<AppContextDomain> appContextDomainProvider) {
    return new OnMainActivityDestroyedUseCase_MembersInjector(appContextDomainProvider);
  }

  @Override
  public void injectMembers(OnMainActivityDestroyedUseCase instance) {
    // Reads the provider on each invocation, so a second injection may replace the earlier value
    // if the provider is unscoped.
    injectAppContextDomain(instance, appContextDomainProvider.get());
  }

  public static void injectAppContextDomain(OnMainActivityDestroyedUseCase instance,
      AppContextDomain appContextDomain) {
    // A direct field assignment with no null check, which requires the field to be visible within
    // this package.
    instance.appContextDomain = appContextDomain;
  }
}
