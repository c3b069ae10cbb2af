/*
 * Dagger factory for SendChoiceUseCase, which needs two repositories. Each get resolves an
 * InteractionRepository and a UserInformationRepository from their providers, then builds a new
 * use case from both. The static create and newInstance methods give the same two-argument wiring
 * without holding providers.
 */
package com.talviren.android.rfengage.domain.usecase;

import com.talviren.android.rfengage.domain.InteractionRepository;
import com.talviren.android.rfengage.domain.UserInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendChoiceUseCase_Factory implements Factory<SendChoiceUseCase> {
  private final Provider<InteractionRepository> interactionRepositoryProvider;

  // Second dependency. Its repository always goes in as the second constructor argument.
  private final Provider<UserInformationRepository> userInformationRepositoryProvider;

  public SendChoiceUseCase_Factory(Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    this.interactionRepositoryProvider = interactionRepositoryProvider;
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
  }

  @Override
  public SendChoiceUseCase get() {
    // The interaction provider is queried before the user-information provider. The constructor
    // takes them in that same order: interaction first, user information second.
    return newInstance(interactionRepositoryProvider.get(), userInformationRepositoryProvider.get());
  }

  public static SendChoiceUseCase_Factory create(
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    return new SendChoiceUseCase_Factory(interactionRepositoryProvider, userInformationRepositoryProvider);
  }

  // Builds directly from two repositories that are already resolved, skipping both providers.
  public static SendChoiceUseCase newInstance(InteractionRepository interactionRepository,
      UserInformationRepository userInformationRepository) {
    return new SendChoiceUseCase(interactionRepository, userInformationRepository);
  }
}
