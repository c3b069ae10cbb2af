/*
 * Sets the public stepDomain field on an already constructed GetStepsForOneDayUseCase.
 * injectMembers pulls a fresh StepDomain from its provider and delegates to the static
 * injectStepDomain. The factory calls that static helper directly with a value it already holds.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetStepsForOneDayUseCase_MembersInjector implements MembersInjector<GetStepsForOneDayUseCase> {
  private final Provider<StepDomain> mStepDomainProvider;

  public GetStepsForOneDayUseCase_MembersInjector(Provider<StepDomain> mStepDomainProvider) {
    this.mStepDomainProvider = mStepDomainProvider;
  }

  public static MembersInjector<GetStepsForOneDayUseCase> create(
      Provider<StepDomain> mStepDomainProvider) {
    return new GetStepsForOneDayUseCase_MembersInjector(mStepDomainProvider);
  }

  @Override
  public void injectMembers(GetStepsForOneDayUseCase instance) {
    injectStepDomain(instance, mStepDomainProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null stepDomain is stored as given.
   */
  public static void injectStepDomain(GetStepsForOneDayUseCase instance, StepDomain stepDomain) {
    instance.stepDomain = stepDomain;
  }
}
