/*
 * Dagger factory for SendAudioUseCase. Each get resolves an InteractionRepository from the stored
 * provider and builds a new use case around it. create wraps a provider, and newInstance builds
 * from a repository that is already resolved.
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
public final class SendAudioUseCase_Factory implements Factory<SendAudioUseCase> {
  private final Provider<InteractionRepository> interactionRepositoryProvider;

  public SendAudioUseCase_Factory(Provider<InteractionRepository> interactionRepositoryProvider) {
    this.interactionRepositoryProvider = interactionRepositoryProvider;
  }

  @Override
  public SendAudioUseCase get() {
    // A new use case is built per call. Whether the repository is reused is up to the provider's
    // scoping.
    return newInstance(interactionRepositoryProvider.get());
  }

  public static SendAudioUseCase_Factory create(
      Provider<InteractionRepository> interactionRepositoryProvider) {
    return new SendAudioUseCase_Factory(interactionRepositoryProvider);
  }

  public static SendAudioUseCase newInstance(InteractionRepository interactionRepository) {
    return new SendAudioUseCase(interactionRepository);
  }
}
