/*
 * Dagger members injector that fills the appContextDomain field of an
 * OnMainActivityStartedUseCase: injectMembers pulls one AppContextDomain from the provider on each
 * call and hands it to the static injectAppContextDomain, which assigns the field.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnMainActivityStartedUseCase_MembersInjector implements MembersInjector<OnMainActivityStartedUseCase> {
  private final Provider<AppContextDomain> appContextDomainProvider;

  public OnMainActivityStartedUseCase_MembersInjector(
      Provider<AppContextDomain> appContextDomainProvider) {
    this.appContextDomainProvider = appContextDomainProvider;
  }

  public static MembersInjector<OnMainActivityStartedUseCase> create(
      Provider<AppContextDomain> appContextDomainProvider) {
    return new OnMainActivityStartedUseCase_MembersInjector(appContextDomainProvider);
  }

  @Override
  public void injectMembers(OnMainActivityStartedUseCase instance) {
    injectAppContextDomain(instance, appContextDomainProvider.get());
  }

  /**
   * Writes straight into the field, so that field must stay visible within this package; other
   * generated code can call this with a value directly.
   */
  public static void injectAppContextDomain(OnMainActivityStartedUseCase instance,
      AppContextDomain appContextDomain) {
    instance.appContextDomain = appContextDomain;
  }
}
