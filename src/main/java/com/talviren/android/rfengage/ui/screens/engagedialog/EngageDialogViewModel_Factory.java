/*
 * Builds EngageDialogViewModel instances through Dagger's Factory interface: get resolves an
 * InteractionUseCase from the held provider, stored under the name engageUseCaseProvider, and
 * hands it to newInstance, which calls the view model constructor.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngageDialogViewModel_Factory implements Factory<EngageDialogViewModel> {
  private final Provider<InteractionUseCase> engageUseCaseProvider;

  public EngageDialogViewModel_Factory(Provider<InteractionUseCase> engageUseCaseProvider) {
    this.engageUseCaseProvider = engageUseCaseProvider;
  }

  @Override
  public EngageDialogViewModel get() {
    // Each call makes a new view model and a new provider lookup.
    return newInstance(engageUseCaseProvider.get());
  }

  public static EngageDialogViewModel_Factory create(
      Provider<InteractionUseCase> engageUseCaseProvider) {
    return new EngageDialogViewModel_Factory(engageUseCaseProvider);
  }

  public static EngageDialogViewModel newInstance(InteractionUseCase engageUseCase) {
    return new EngageDialogViewModel(engageUseCase);
  }
}
