/*
 * Fills the injected fields of a PollQuestionFragment through Dagger's MembersInjector:
 * injectMembers resolves a ViewModelFactory and an InteractionUseCase from the held providers and
 * writes each into the fragment via a static setter. Unlike the other screens' injectors, the
 * constructor and create take the factory provider first, so arguments must be passed in that
 * order.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;
import com.talviren.android.rfengage.ui.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollQuestionFragment_MembersInjector implements MembersInjector<PollQuestionFragment> {
  private final Provider<ViewModelFactory<PollQuestionFragmentViewModel>> viewModelFactoryProvider;

  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  public PollQuestionFragment_MembersInjector(
      Provider<ViewModelFactory<PollQuestionFragmentViewModel>> viewModelFactoryProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.interactionUseCaseProvider = interactionUseCaseProvider;
  }

  public static MembersInjector<PollQuestionFragment> create(
      Provider<ViewModelFactory<PollQuestionFragmentViewModel>> viewModelFactoryProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider) {
    return new PollQuestionFragment_MembersInjector(viewModelFactoryProvider, interactionUseCaseProvider);
  }

  @Override
  public void injectMembers(PollQuestionFragment instance) {
    // The factory is set before the use case here. Each call fetches both anew and overwrites the
    // fragment's existing values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInteractionUseCase(instance, interactionUseCaseProvider.get());
  }

  /**
   * The fragment's field is written directly, so it cannot be private.
   */
  public static void injectViewModelFactory(PollQuestionFragment instance,
      ViewModelFactory<PollQuestionFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInteractionUseCase(PollQuestionFragment instance,
      InteractionUseCase interactionUseCase) {
    instance.interactionUseCase = interactionUseCase;
  }
}
