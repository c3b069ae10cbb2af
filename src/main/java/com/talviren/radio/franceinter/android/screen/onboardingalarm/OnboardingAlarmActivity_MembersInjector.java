/*
 * Fills the OnBoardingHasBeenShownUseCase field of an OnboardingAlarmActivity for Dagger. The
 * provider is stored at construction. Each injectMembers call asks it for a value with get() and
 * hands that value to the static setter, which writes the activity's field directly. Because the
 * field is written directly, it must stay visible to this package.
 */
package com.talviren.radio.franceinter.android.screen.onboardingalarm;

import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingAlarmActivity_MembersInjector implements MembersInjector<OnboardingAlarmActivity> {
  private final Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider;

  public OnboardingAlarmActivity_MembersInjector(
      Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider) {
    this.onBoardingHasBeenShownUseCaseProvider = onBoardingHasBeenShownUseCaseProvider;
  }

  public static MembersInjector<OnboardingAlarmActivity> create(
      Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider) {
    return new OnboardingAlarmActivity_MembersInjector(onBoardingHasBeenShownUseCaseProvider);
  }

  @Override
  public void injectMembers(OnboardingAlarmActivity instance) {
    // get() runs at injection time, so the provider's binding decides whether each activity gets a
    // new use case or a shared one.
    injectOnBoardingHasBeenShownUseCase(instance, onBoardingHasBeenShownUseCaseProvider.get());
  }

  public static void injectOnBoardingHasBeenShownUseCase(OnboardingAlarmActivity instance,
      OnBoardingHasBeenShownUseCase onBoardingHasBeenShownUseCase) {
    instance.onBoardingHasBeenShownUseCase = onBoardingHasBeenShownUseCase;
  }
}
