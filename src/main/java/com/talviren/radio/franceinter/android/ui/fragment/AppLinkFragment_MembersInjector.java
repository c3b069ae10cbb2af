/*
 * Fills the getPathUseCase field of an AppLinkFragment that already exists. injectMembers fetches
 * a GetPathUseCase from the stored provider and hands it to the static injectGetPathUseCase, which
 * assigns the field directly.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLinkFragment_MembersInjector implements MembersInjector<AppLinkFragment> {
  private final Provider<GetPathUseCase> getPathUseCaseProvider;

  public AppLinkFragment_MembersInjector(Provider<GetPathUseCase> getPathUseCaseProvider) {
    this.getPathUseCaseProvider = getPathUseCaseProvider;
  }

  public static MembersInjector<AppLinkFragment> create(
      Provider<GetPathUseCase> getPathUseCaseProvider) {
    return new AppLinkFragment_MembersInjector(getPathUseCaseProvider);
  }

  @Override
  public void injectMembers(AppLinkFragment instance) {
    injectGetPathUseCase(instance, getPathUseCaseProvider.get());
  }

  public static void injectGetPathUseCase(AppLinkFragment instance,
      GetPathUseCase getPathUseCase) {
    // The field is written directly from another class, so it cannot be private in
    // AppLinkFragment.
    instance.getPathUseCase = getPathUseCase;
  }
}
