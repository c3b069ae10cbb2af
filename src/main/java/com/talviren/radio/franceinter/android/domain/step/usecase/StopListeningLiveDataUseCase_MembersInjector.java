/*
 * Assigns the public stepDomain field of an existing StopListeningLiveDataUseCase. injectMembers
 * obtains a StepDomain from the provider and delegates to the static injectStepDomain. The factory
 * invokes that static helper directly right after construction.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopListeningLiveDataUseCase_MembersInjector implements MembersInjector<StopListeningLiveDataUseCase> {
  private final Provider<StepDomain> mStepDomainProvider;

  public StopListeningLiveDataUseCase_MembersInjector(Provider<StepDomain> mStepDomainProvider) {
    this.mStepDomainProvider = mStepDomainProvider;
  }

  public static MembersInjector<StopListeningLiveDataUseCase> create(
      Provider<StepDomain> mStepDomainProvider) {
    return new StopListeningLiveDataUseCase_MembersInjector(mStepDomainProvider);
  }

  @Override
  public void injectMembers(StopListeningLiveDataUseCase instance) {
    injectStepDomain(instance, mStepDomainProvider.get());
  }

  /**
   * Direct field write without a null check. A second call overwrites the first value.
   */
  public static void injectStepDomain(StopListeningLiveDataUseCase instance, StepDomain stepDomain) {
    instance.stepDomain = stepDomain;
  }
}
