/*
 * Writes the ActualityDomain dependency into a LoadActualityUseCase that already exists. It takes
 * the value from the held provider in injectMembers, or directly through the static helper that
 * the factory also calls.
 */
package com.talviren.radio.franceinter.android.domain.actuality.usecase;

import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadActualityUseCase_MembersInjector implements MembersInjector<LoadActualityUseCase> {
  private final Provider<ActualityDomain> actualityDomainProvider;

  public LoadActualityUseCase_MembersInjector(Provider<ActualityDomain> actualityDomainProvider) {
    this.actualityDomainProvider = actualityDomainProvider;
  }

  public static MembersInjector<LoadActualityUseCase> create(
      Provider<ActualityDomain> actualityDomainProvider) {
    return new LoadActualityUseCase_MembersInjector(actualityDomainProvider);
  }

  @Override
  public void injectMembers(LoadActualityUseCase instance) {
    injectActualityDomain(instance, actualityDomainProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be visible within this package.
   */
  public static void injectActualityDomain(LoadActualityUseCase instance,
      ActualityDomain actualityDomain) {
    instance.actualityDomain = actualityDomain;
  }
}
