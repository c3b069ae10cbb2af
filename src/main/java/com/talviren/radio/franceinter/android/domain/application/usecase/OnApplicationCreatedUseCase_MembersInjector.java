/*
 * Dagger members injector that fills the public applicationDomain field of an existing
 * OnApplicationCreatedUseCase. injectMembers fetches a value from the provider on each call; the
 * static injectApplicationDomain is also called by the factory right after construction.
 */
package com.talviren.radio.franceinter.android.domain.application.usecase;

import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnApplicationCreatedUseCase_MembersInjector implements MembersInjector<OnApplicationCreatedUseCase> {
  private final Provider<ApplicationDomain> applicationDomainProvider;

  public OnApplicationCreatedUseCase_MembersInjector(
      Provider<ApplicationDomain> applicationDomainProvider) {
    this.applicationDomainProvider = applicationDomainProvider;
  }

  public static MembersInjector<OnApplicationCreatedUseCase> create(
      Provider<ApplicationDomain> applicationDomainProvider) {
    return new OnApplicationCreatedUseCase_MembersInjector(applicationDomainProvider);
  }

  @Override
  public void injectMembers(OnApplicationCreatedUseCase instance) {
    injectApplicationDomain(instance, applicationDomainProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null domain is stored as given.
   */
  public static void injectApplicationDomain(OnApplicationCreatedUseCase instance,
      ApplicationDomain applicationDomain) {
    instance.applicationDomain = applicationDomain;
  }
}
