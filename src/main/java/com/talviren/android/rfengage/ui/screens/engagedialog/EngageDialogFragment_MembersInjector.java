/*
 * Fills the injected fields of an EngageDialogFragment through Dagger's MembersInjector:
 * injectMembers resolves an InteractionUseCase and a ViewModelFactory for EngageDialogViewModel
 * from the held providers and assigns each to the fragment via a static setter. The setters write
 * the fragment's fields directly, so those fields cannot be private.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;
import com.talviren.android.rfengage.ui.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngageDialogFragment_MembersInjector implements MembersInjector<EngageDialogFragment> {
  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<ViewModelFactory<EngageDialogViewModel>> viewModelFactoryProvider;

  public EngageDialogFragment_MembersInjector(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<ViewModelFactory<EngageDialogViewModel>> viewModelFactoryProvider) {
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EngageDialogFragment> create(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<ViewModelFactory<EngageDialogViewModel>> viewModelFactoryProvider) {
    return new EngageDialogFragment_MembersInjector(interactionUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EngageDialogFragment instance) {
    // Both values are fetched from their providers at injection time, with the use case before the
    // factory, and any earlier values in the fragment are overwritten.
    injectInteractionUseCase(instance, interactionUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectInteractionUseCase(EngageDialogFragment instance,
      InteractionUseCase interactionUseCase) {
    instance.interactionUseCase = interactionUseCase;
  }

  public static void injectViewModelFactory(EngageDialogFragment instance,
      ViewModelFactory<EngageDialogViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
