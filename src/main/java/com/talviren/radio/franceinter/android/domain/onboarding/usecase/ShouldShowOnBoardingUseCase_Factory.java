/*
 * Supplies ShouldShowOnBoardingUseCase for Dagger from an OnBoardingDomain provider. The
 * constructor or create() stores the provider, and get() resolves it and passes the domain to
 * newInstance, which builds the use case.
 */
package com.talviren.radio.franceinter.android.domain.onboarding.usecase;

import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowOnBoardingUseCase_Factory implements Factory<ShouldShowOnBoardingUseCase> {
  private final Provider<OnBoardingDomain> onBoardingDomainProvider;

  public ShouldShowOnBoardingUseCase_Factory(Provider<OnBoardingDomain> onBoardingDomainProvider) {
    this.onBoardingDomainProvider = onBoardingDomainProvider;
  }

  @Override
  public ShouldShowOnBoardingUseCase get() {
    // The provider is resolved on each call, so each get() returns a distinct
    // ShouldShowOnBoardingUseCase.
    return newInstance(onBoardingDomainProvider.get());
  }

  public static ShouldShowOnBoardingUseCase_Factory create(
      Provider<OnBoardingDomain> onBoardingDomainProvider) {
    return new ShouldShowOnBoardingUseCase_Factory(onBoardingDomainProvider);
  }

  public static ShouldShowOnBoardingUseCase newInstance(OnBoardingDomain onBoardingDomain) {
    return new ShouldShowOnBoardingUseCase(onBoardingDomain);
  }
}
