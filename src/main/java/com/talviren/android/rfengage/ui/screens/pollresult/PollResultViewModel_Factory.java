/*
 * Builds PollResultViewModel instances, each with its vote-results use case. get pulls a use case
 * from the stored provider on every call and passes it to newInstance, which only runs the
 * constructor. Callers that already hold a use case can call newInstance directly, and create just
 * wraps a provider in a new factory.
 */
package com.talviren.android.rfengage.ui.screens.pollresult;

import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollResultViewModel_Factory implements Factory<PollResultViewModel> {
  private final Provider<GetVoteResultsUseCase> getVoteResultsUseCaseProvider;

  public PollResultViewModel_Factory(
      Provider<GetVoteResultsUseCase> getVoteResultsUseCaseProvider) {
    this.getVoteResultsUseCaseProvider = getVoteResultsUseCaseProvider;
  }

  @Override
  public PollResultViewModel get() {
    return newInstance(getVoteResultsUseCaseProvider.get());
  }

  public static PollResultViewModel_Factory create(
      Provider<GetVoteResultsUseCase> getVoteResultsUseCaseProvider) {
    return new PollResultViewModel_Factory(getVoteResultsUseCaseProvider);
  }

  public static PollResultViewModel newInstance(GetVoteResultsUseCase getVoteResultsUseCase) {
    return new PollResultViewModel(getVoteResultsUseCase);
  }
}
