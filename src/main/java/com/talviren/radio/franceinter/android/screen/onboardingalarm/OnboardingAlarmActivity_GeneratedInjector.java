/*
 * Declares the single method through which an OnboardingAlarmActivity receives its injected
 * dependencies.
 */
package com.talviren.radio.franceinter.android.screen.onboardingalarm;

public interface OnboardingAlarmActivity_GeneratedInjector {
  void injectOnboardingAlarmActivity(OnboardingAlarmActivity onboardingAlarmActivity);
}
