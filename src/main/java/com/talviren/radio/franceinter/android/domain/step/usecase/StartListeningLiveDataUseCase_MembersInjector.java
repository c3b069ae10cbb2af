/*
 * Fills the public stepDomain field of an existing StartListeningLiveDataUseCase. injectMembers
 * draws a StepDomain from the provider and passes it to the static injectStepDomain. The factory
 * calls that static helper directly after construction.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartListeningLiveDataUseCase_MembersInjector implements MembersInjector<StartListeningLiveDataUseCase> {
  private final Provider<StepDomain> mStepDomainProvider;

  public StartListeningLiveDataUseCase_MembersInjector(Provider<StepDomain> mStepDomainProvider) {
    this.mStepDomainProvider = mStepDomainProvider;
  }

  public static MembersInjector<StartListeningLiveDataUseCase> create(
      Provider<StepDomain> mStepDomainProvider) {
    return new StartListeningLiveDataUseCase_MembersInjector(mStepDomainProvider);
  }

  @Override
  public void injectMembers(StartListeningLiveDataUseCase instance) {
    injectStepDomain(instance, mStepDomainProvider.get());
  }

  /**
   * Plain field assignment with no null check. Calling it again replaces any earlier value.
   */
  public static void injectStepDomain(StartListeningLiveDataUseCase instance, StepDomain stepDomain) {
    instance.stepDomain = stepDomain;
  }
}
