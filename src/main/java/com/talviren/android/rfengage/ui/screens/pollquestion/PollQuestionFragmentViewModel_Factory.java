/*
 * Builds PollQuestionFragmentViewModel instances through Dagger's Factory interface: get takes a
 * SendChoiceUseCase from the held provider and passes it to newInstance, which calls the view
 * model constructor. The create method wraps a provider, while newInstance skips it.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion;

import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollQuestionFragmentViewModel_Factory implements Factory<PollQuestionFragmentViewModel> {
  private final Provider<SendChoiceUseCase> sendChoiceUseCaseProvider;

  public PollQuestionFragmentViewModel_Factory(
      Provider<SendChoiceUseCase> sendChoiceUseCaseProvider) {
    this.sendChoiceUseCaseProvider = sendChoiceUseCaseProvider;
  }

  @Override
  public PollQuestionFragmentViewModel get() {
    // The provider is asked only here, so each view model built gets its own lookup.
    return newInstance(sendChoiceUseCaseProvider.get());
  }

  public static PollQuestionFragmentViewModel_Factory create(
      Provider<SendChoiceUseCase> sendChoiceUseCaseProvider) {
    return new PollQuestionFragmentViewModel_Factory(sendChoiceUseCaseProvider);
  }

  public static PollQuestionFragmentViewModel newInstance(SendChoiceUseCase sendChoiceUseCase) {
    return new PollQuestionFragmentViewModel(sendChoiceUseCase);
  }
}
