/*
 * Sets the cast-menu event use case on a BaseFragment after the fragment is built. injectMembers
 * asks the stored provider for a value each time it runs and passes it to the static setter, which
 * writes the field. No other field of the fragment is touched.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  public BaseFragment_MembersInjector(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    return new BaseFragment_MembersInjector(onCreateNewCastOptionMenuEventUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is queried on every injection, so whether two fragments share one use case
    // depends on what that provider returns.
    injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
  }

  public static void injectOnCreateNewCastOptionMenuEventUseCase(BaseFragment instance,
      OnCreateNewCastOptionMenuEventUseCase onCreateNewCastOptionMenuEventUseCase) {
    instance.onCreateNewCastOptionMenuEventUseCase = onCreateNewCastOptionMenuEventUseCase;
  }
}
