/*
 * Dagger factory for GetVoteResultsUseCase. It keeps a Provider of InteractionRepository, and each
 * get resolves a repository from it and builds a new use case around that repository. create wraps
 * a given provider, and newInstance builds directly from a repository.
 */
package com.talviren.android.rfengage.domain.usecase;

import com.talviren.android.rfengage.domain.InteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetVoteResultsUseCase_Factory implements Factory<GetVoteResultsUseCase> {
  private final Provider<InteractionRepository> interactionRepositoryProvider;

  public GetVoteResultsUseCase_Factory(Provider<InteractionRepository> interactionRepositoryProvider) {
    this.interactionRepositoryProvider = interactionRepositoryProvider;
  }

  @Override
  public GetVoteResultsUseCase get() {
    // A new use case is built on every call. Whether the repository inside it is shared depends on
    // how the provider is scoped.
    return newInstance(interactionRepositoryProvider.get());
  }

  public static GetVoteResultsUseCase_Factory create(
      Provider<InteractionRepository> interactionRepositoryProvider) {
    return new GetVoteResultsUseCase_Factory(interactionRepositoryProvider);
  }

  public static GetVoteResultsUseCase newInstance(InteractionRepository interactionRepository) {
    return new GetVoteResultsUseCase(interactionRepository);
  }
}
