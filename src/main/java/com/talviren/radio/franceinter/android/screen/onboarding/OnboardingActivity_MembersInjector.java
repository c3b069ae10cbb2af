/*
 * Injects an OnboardingActivity, whose single injected member is the ViewModel factory it has as a
 * BaseActivity. No field is set in this class itself.
 */
package com.talviren.radio.franceinter.android.screen.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.talviren.radio.franceinter.android.screen.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnboardingActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Reuses BaseActivity's static setter, which accepts this instance only because
    // OnboardingActivity is a BaseActivity subtype. The provider is read once per injection.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
